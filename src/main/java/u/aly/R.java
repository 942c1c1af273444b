package u.aly;

/**
 * 一个值的当前记录: 值, 记录时间, 第几次变化
 */
public class R {
    String a;
    long b;
    int c;

    public void a(String value) {
        this.a = value;
    }

    public void a(long time) {
        this.b = time;
    }

    public void a(int index) {
        this.c = index;
    }

    public String c() {
        return this.a;
    }

    public long f() {
        return this.b;
    }

    public int j() {
        return this.c;
    }
}
