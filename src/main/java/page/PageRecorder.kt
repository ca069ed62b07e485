// Held by MainActivity to record its pages; the activity records nothing through it yet.
package page

class PageRecorder
