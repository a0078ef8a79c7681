/*
 * Bean pairing a device uuid with an int number, which is 0 until set and is never range-checked.
 */
package cn.com.welvaren.expert.platform.service.data;

public class DeviceShareNumber {

    private String uuid;

    private int number;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
