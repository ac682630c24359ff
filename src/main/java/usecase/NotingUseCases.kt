package usecase

import com.zalvazo.notapp.features.noting.domain.repository.NotingRemoteSource
import repository.NotingRepository

// The noting centre's use cases: each hands its component the repository that it calls.

class GetNotingHome(val repository: NotingRepository)

class PurchaseNotingEntry(val repository: NotingRepository)

class GetSurvey(val repository: NotingRemoteSource)

class GetSurveyResult(val repository: NotingRemoteSource)

class CreateSurveySession(val repository: NotingRemoteSource)

class SubmitSurveyAnswers(val repository: NotingRemoteSource)

class SubmitSurvey(val repository: NotingRemoteSource)
