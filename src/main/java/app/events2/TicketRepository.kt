package app.events2

import app.events.EventDetail
import app.events.ExploreEventsPage
import app.events.JoinEventResponse
import app.events.JoinedEventsPage
import result.Result

/** The event endpoints: the explore and joined lists (paged), one event's detail, and joining. */
interface TicketRepository {
    suspend fun getEventDetail(eventId: Long): Result<EventDetail>

    suspend fun getExploreEvents(page: Int, limit: Int): Result<ExploreEventsPage>

    suspend fun getJoinedEvents(page: Int, limit: Int): Result<JoinedEventsPage>

    suspend fun joinEvent(eventId: Long): Result<JoinEventResponse>
}
