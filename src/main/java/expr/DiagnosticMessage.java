/*
 * A log message that formats one of two diagnostics, chosen by kind: a memory usage line or a
 * shader program removal notice. The three long fields are reused by both formats with different
 * meanings.
 */
package expr;

import app.functions.ActionCallback;
import app.ui2.AbstractLogMessage;

public final class DiagnosticMessage extends AbstractLogMessage implements ActionCallback {
    public final long availHeapSize;
    public final int kind;
    public final long maxHeapSize;
    public final long primaryValue;

    /**
     * Arguments are (primary, second, third, kind). For kind 0 they are used, maximum and
     * available heap in MB. For any other kind they are the program id and the vertex and fragment
     * shader values.
     */
    public DiagnosticMessage(long j, long j2, long j3, int i) {
        super(0);
        this.kind = i;
        this.primaryValue = j;
        this.maxHeapSize = j2;
        this.availHeapSize = j3;
    }

    @Override // app.functions.ActionCallback
    public String run() {
        // Both branches call describe, which does the switch on kind itself.
        switch (this.kind) {
            case 0:
                return describe();
            default:
                return describe();
        }
    }

    public final String describe() {
        switch (this.kind) {
            case 0:
                StringBuilder sb = new StringBuilder("usedMemInMB: ");
                sb.append(this.primaryValue);
                sb.append(" maxHeapSizeInMB: ");
                sb.append(this.maxHeapSize);
                sb.append(" availHeapSizeInMB: ");
                sb.append(this.availHeapSize);
                return sb.toString();
            default:
                StringBuilder sb2 = new StringBuilder("~~~~~~ makeProgram programId=");
                sb2.append(this.primaryValue);
                sb2.append(" requested for vertexShader ");
                sb2.append(this.maxHeapSize);
                sb2.append(" fragmentShader ");
                sb2.append(this.availHeapSize);
                sb2.append(" removing programs.");
                return sb2.toString();
        }
    }
}
