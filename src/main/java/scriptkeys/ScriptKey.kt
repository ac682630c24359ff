/*
 * Each constant's path names nested JSON keys, outermost first. Greeting reads ask under
 * invite_flow, and all the others sit under invite.
 */
package scriptkeys

/** A key path in the invite script (files/scripts/invite_scripts_qzl.json). */
enum class ScriptKey(vararg val path: String) {
    Greeting("invite_flow", "ask"),
    Success("invite", "success"),
    Expired("invite", "errors", "expired"),
    Used("invite", "errors", "used"),
    NotFound("invite", "errors", "not_found"),
    Generic("invite", "errors", "generic"),
    Limit("invite", "errors", "limit"),
    Retry("invite", "errors", "retry"),
}
