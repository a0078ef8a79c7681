/*
 * Plain holder for five float readings, wh through wh4, each 0 until set; ElectricDataWrap fills
 * one per day and diffs neighbouring holders.
 */
package cn.com.welvaren.expert.app.data;

public class PeakValleyWhData {
    /**
     * As filled by ElectricDataWrap, wh is SupWh plus RtlWh and wh1 to wh4 are the numbered pairs'
     * sums.
     */
    private float wh;
    private float wh1;
    private float wh2;
    private float wh3;
    private float wh4;

    public float getWh() {
        return wh;
    }

    public void setWh(float wh) {
        this.wh = wh;
    }

    public float getWh1() {
        return wh1;
    }

    public void setWh1(float wh1) {
        this.wh1 = wh1;
    }

    public float getWh2() {
        return wh2;
    }

    public void setWh2(float wh2) {
        this.wh2 = wh2;
    }

    public float getWh3() {
        return wh3;
    }

    public void setWh3(float wh3) {
        this.wh3 = wh3;
    }

    public float getWh4() {
        return wh4;
    }

    public void setWh4(float wh4) {
        this.wh4 = wh4;
    }
}
