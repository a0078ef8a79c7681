/*
 * Immutable holder for a design size in dp and an sp-support flag; the constructor throws when the
 * size is exactly zero.
 */
package cn.com.broadlink.tool.libs.common.app.autosize;

/**
 * 适配的入参
 */
public class AutoSize {

    public final float designSizeInDp;
    public final boolean isSupportSp;

    public AutoSize(float designSizeInDp, boolean isSupportSp) {
        if (designSizeInDp == 0) {
            throw new IllegalArgumentException("designSizeInDp==0");
        }
        this.designSizeInDp = designSizeInDp;
        this.isSupportSp = isSupportSp;
    }
}
