/*
 * Immutable pairing of one question with its answer. Equality, hashing and the printed form all
 * use both fields together.
 */
package app.changelog;

import runtime.Equality;

public final class QuestionAnswer {
    public final String question;
    public final String answer;

    public QuestionAnswer(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuestionAnswer)) {
            return false;
        }
        QuestionAnswer questionAnswer = (QuestionAnswer) obj;
        // The question is checked before the answer, each through Equality.areEqual. The method
        // returns true only after both match.
        if (!Equality.areEqual(this.question, questionAnswer.question)) {
            return false;
        }
        if (!Equality.areEqual(this.answer, questionAnswer.answer)) {
            return false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // Computes question.hashCode()*31 + answer.hashCode(), calling both directly, so neither
        // field may be null here. For example, "a" and "b" give 97*31+98 = 3105.
        int hashCode = this.question.hashCode() * 31;
        return this.answer.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("QuestionAndAnswer(question=");
        sb.append(this.question);
        sb.append(", answer=");
        sb.append(this.answer);
        sb.append(')');
        return sb.toString();
    }
}
