package app.host

/**
 * What hosts an edit session's model and renders it: EditSession.host. The ShaderEngine is the one
 * host; the session only holds it.
 */
interface ModelHost
