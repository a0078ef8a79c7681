/*
 * Payload for the account and device write calls, holding only rows_affected, which stays 0 until
 * set.
 */
package cn.com.welvaren.expert.platform.service.data;

public class BaseResponse {

    private int rows_affected;

    public int getRows_affected() {
        return rows_affected;
    }

    public void setRows_affected(int rows_affected) {
        this.rows_affected = rows_affected;
    }
}
