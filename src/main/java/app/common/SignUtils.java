/*
 * Builds request signatures as the MD5 hex of BaseRequest fields placed between the same salt
 * string at both ends.
 */
package app.common;

import com.norrotix.wlkd.base.req.BaseRequest;

public final class SignUtils {

    public final static SignUtils INSTANCE = new SignUtils();

    private SignUtils() {
    }

    /**
     * The order is salt, token, optime, salt; any change of order or fields changes the digest.
     * StringBuilder appends a null field as the text "null".
     */
    public final String buildSign(BaseRequest data) {
        StringBuilder sppKey = new StringBuilder("YOUR_SIGN_SALT");
        sppKey.append(data.getToken());
        sppKey.append(data.getOptime());
        sppKey.append("YOUR_SIGN_SALT");
        return Md5Util.encode(sppKey.toString());
    }

    /**
     * Same scheme, with brand and model inserted between token and optime.
     */
    public final String buildDeviceSign(BaseRequest data) {
        StringBuilder sppKey = new StringBuilder("YOUR_SIGN_SALT");
        sppKey.append(data.getToken());
        sppKey.append(data.getBrand());
        sppKey.append(data.getModel());
        sppKey.append(data.getOptime());
        sppKey.append("YOUR_SIGN_SALT");
        return Md5Util.encode(sppKey.toString());
    }
}
