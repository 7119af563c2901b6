/*
 * The chain ends at EmptyList.instance or at any other non-pair tail. Iteration goes through
 * PairIterator, and the text form uses Lisp-style notation.
 */
package expr;

import java.util.Iterator;
import n6.b_2;
import oa.a_2;

/**
 * A pair, commonly used recursively to form a list.
 */
public final class ConsCell implements Iterable, a_2 {
    public final Object car;
    public final Object cdr;

    public ConsCell(Object car, Object cdr) {
        b_2.B(car, "car");
        this.car = car;
        this.cdr = cdr;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ConsCell)) {
            return false;
        }
        ConsCell cp = (ConsCell) o;
        // Equal only when both car and cdr are equal by their own equals, which matches the
        // combination used in hashCode.
        return this.car.equals(cp.car) && this.cdr.equals(cp.cdr);
    }

    @Override
    public int hashCode() {
        int result = car.hashCode();
        result = 31 * result + cdr.hashCode();
        return result;
    }

    @Override
    public Iterator iterator() {
        return new PairIterator(this);
    }

    @Override
    public String toString() {
        // Example: (1 . (2 . EmptyList)) prints as "(1 2)", while the same chain ending in 3
        // instead of EmptyList prints as "(1 2 . 3)".
        String result = "(" + car;
        Object next = this.cdr;
        while(next instanceof  ConsCell) {
            result += " " + ((ConsCell)next).car;
            next = ((ConsCell)next).cdr;
        }
        if(next.equals(EmptyList.instance)) {
            return result + ")";
        } else {
            return result + " . " + next + ")";
        }
    }

}
