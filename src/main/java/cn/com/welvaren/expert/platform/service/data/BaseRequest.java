/*
 * Paging fields shared by request types that extend it; both ints are 0 until set, and no range is
 * checked.
 */
package cn.com.welvaren.expert.platform.service.data;

public class BaseRequest {

    private int offset;

    private int limit;

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
