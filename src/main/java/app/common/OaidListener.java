/*
 * Adapts the identifier library's support callback to a single OaidCallback: a supporting device
 * forwards its OAID text, and a device without support gets a fixed message text through the same
 * callback.
 */
package app.common;

import androidx.annotation.NonNull;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public class OaidListener implements IIdentifierListener {

  public final OaidCallback listener;

  /**
   * 获取oaid结果对外接口
   */
  public interface OaidCallback {

    void onIdsValid(@NonNull String oaid);

  }

  public OaidListener(OaidCallback listener) {
    this.listener = listener;
  }

  @Override
  public void OnSupport(boolean isSupport, IdSupplier supplier) {
    if (isSupport) {
      String oaid = "";
      if (supplier != null) {
        // String concatenation turns a null OAID into "null"; a null supplier leaves the empty
        // string.
        oaid += supplier.getOAID();
      }
      if (this.listener != null) {
        this.listener.onIdsValid("" + oaid);
      }
    } else {
      this.listener.onIdsValid("手机版本不支持获取oaid");
    }
  }

}
