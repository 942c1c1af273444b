/*
 * Plain holder for one change: its setters store a name, an old value and a new value in a, b and
 * c, and a time in d.
 */
package u.aly;

/**
 * 一个值的一次变化: 名称, 旧值, 新值, 时间
 */
public class Q {
    String a;
    String b;
    String c;
    long d;

    public void a(String name) {
        this.a = name;
    }

    public void b(String oldValue) {
        this.b = oldValue;
    }

    public void c(String newValue) {
        this.c = newValue;
    }

    public void a(long time) {
        this.d = time;
    }
}
