/*
 * Tracks one named value supplied by a subclass through f(). Each call to a() normalizes f() with
 * a(String) and, if it differs from the current value, updates or creates the R held in e and
 * appends a Q record to d. The state can also be set directly or restored from an S, whose records
 * are filtered by the name in c.
 */
package u.aly;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class a {
    final int a;
    final int b;
    private R e;
    private List<Q> d;
    final String c;

    /**
     * Every instance uses a cap of 10 records and a limit of 20 checked by c().
     */
    public a(String name) {
        this.a = 10;
        this.b = 20;
        this.c = name;
    }

    public boolean a() {
        return g();
    }

    public String b() {
        return this.c;
    }

    public boolean c() {
        // True when nothing is held yet or its j() is at most 20.
        return this.e == null || this.e.j() <= this.b;
    }

    // Records a change of the value reported by f(), keeping at most the last 10 changes.
    private boolean g() {
        R current = this.e;
        String oldValue = current == null ? null : current.c();
        // A new R starts from 0, so the first change stores 1 and each later change adds one.
        int index = current == null ? 0 : current.j();
        String newValue = a(f());
        if (newValue == null || newValue.equals(oldValue)) {
            return false;
        }
        if (current == null) {
            current = new R();
        }
        current.a(newValue);
        current.a(System.currentTimeMillis());
        current.a(index + 1);
        Q record = new Q();
        record.a(this.c);
        record.c(newValue);
        record.b(oldValue);
        record.a(current.f());
        if (this.d == null) {
            this.d = new ArrayList<>(2);
        }
        this.d.add(record);
        // Drops the oldest record: the eleventh add leaves ten.
        if (this.d.size() > this.a) {
            this.d.remove(0);
        }
        this.e = current;
        return true;
    }

    public R d() {
        return this.e;
    }

    public void a(R current) {
        this.e = current;
    }

    public List<Q> e() {
        return this.d;
    }

    public void a(List<Q> records) {
        this.d = records;
    }

    public String a(String value) {
        if (value == null) {
            return null;
        }
        value = value.trim();
        // " Unknown ", "", or "0" yield null, so they never count as a change; " abc " yields
        // "abc".
        if (value.length() == 0 || "0".equals(value) || "unknown".equals(value.toLowerCase(Locale.US))) {
            return null;
        }
        return value;
    }

    public void a(S store) {
        // Replaces the current R with the store's entry for this name, possibly null, and appends
        // matching records without clearing those already held.
        this.e = store.d().get(this.c);
        List<Q> list = store.j();
        if (list != null && list.size() > 0) {
            if (this.d == null) {
                this.d = new ArrayList<>();
            }
            for (Q record : list) {
                if (this.c.equals(record.a)) {
                    this.d.add(record);
                }
            }
        }
    }

    public abstract String f();
}
