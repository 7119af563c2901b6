/*
 * One log record: level, optional tag, required message and labels, plus a System.nanoTime stamp
 * and the creating thread's name, both captured in the constructor. Equality covers all six
 * fields, so two records with the same text and level still differ unless they share a timestamp
 * and a thread name.
 */
package app.cache2;

import java.util.List;

public final class LogMessage {
    public final List labels;
    public final int level;
    public final String message;
    public final String tag;
    public final long timestamp;
    public final String threadName;

    public LogMessage(int i, String str, String str2, List list) {
        n6.b_2.B(str2, "message");
        this.level = i;
        this.tag = str;
        this.message = str2;
        this.labels = list;
        // nanoTime measures elapsed time within this process, which orders records; it is not a
        // wall-clock time.
        this.timestamp = System.nanoTime();
        // Taken at construction, so this names the thread that built the record, not the one that
        // later handles it.
        this.threadName = Thread.currentThread().getName();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LogMessage)) {
            return false;
        }
        LogMessage logMessage = (LogMessage) obj;
        if (this.level != logMessage.level) {
            return false;
        }
        if (!n6.b_2.u(this.tag, logMessage.tag)) {
            return false;
        }
        if (!n6.b_2.u(this.message, logMessage.message)) {
            return false;
        }
        if (!n6.b_2.u(this.labels, logMessage.labels)) {
            return false;
        }
        if (this.timestamp != logMessage.timestamp) {
            return false;
        }
        if (!n6.b_2.u(this.threadName, logMessage.threadName)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int i;
        int hashCode = Integer.hashCode(this.level) * 31;
        String str = this.tag;
        // Only tag may be null here; it hashes as 0.
        if (str == null) {
            i = 0;
        } else {
            i = str.hashCode();
        }
        // message, labels and threadName are dereferenced directly, so a null in any of them makes
        // hashCode throw NullPointerException.
        int partial = (((((hashCode + i) * 31) + this.message.hashCode()) * 31) + this.labels.hashCode()) * 31;
        return this.threadName.hashCode() + (Long.hashCode(this.timestamp) + partial) * 31;
    }

    public String toString() {
        // Prints under the prefix "Message(" rather than the class name.
        return "Message(level=" + this.level + ", tag=" + this.tag + ", message=" + this.message + ", labels=" + this.labels + ", timestamp=" + this.timestamp + ", threadName=" + this.threadName + ')';
    }
}
