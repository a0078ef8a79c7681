package cn.com.broadlink.tool.libs.common.gilde;

import com.bumptech.glide.request.RequestOptions;

/**
 * Request options type stored as defaults by GlideRequests.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
