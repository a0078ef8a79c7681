/*
 * Holder for a float power value and a long timestamp; both start at zero and are stored without
 * conversion or checks.
 */
package cn.com.welvaren.expert.platform.service.data;

public class DevDayElectricInfo {

    private float power;

    private long stopTimestamp;

    public float getPower() {
        return power;
    }

    public void setPower(float power) {
        this.power = power;
    }

    public long getStopTimestamp() {
        return stopTimestamp;
    }

    public void setStopTimestamp(long stopTimestamp) {
        this.stopTimestamp = stopTimestamp;
    }
}
