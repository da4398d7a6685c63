/*
 * Supplies SpringView with a header that is one centred text view showing the refresh state. It
 * shows the pull prompt before a drag and after a refresh, a release hint past the limit, and a
 * refreshing text while the refresh runs. getView must run first, because every other callback
 * writes to the view it creates.
 */
package refresh.container;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.liaoinstan.springview.container.BaseHeader;

import app.common.DimenUtils;

/**
 * SpringView 的下拉刷新头部，以文字显示当前状态
 */
public class SpringHeader extends BaseHeader {

    private final Context context;

    private TextView stateView;

    public SpringHeader(Context context) {
        this.context = context;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        stateView = new TextView(context);
        int padding = DimenUtils.dpToPx(15);
        stateView.setPadding(0, padding, 0, padding);
        stateView.setGravity(Gravity.CENTER);
        stateView.setText("下拉刷新");
        return stateView;
    }

    @Override
    public void onPreDrag(View rootView) {
        stateView.setText("下拉刷新");
    }

    @Override
    public void onDropAnim(View rootView, int dy) {
    }

    /**
     * Here true puts back the pull prompt and false shows the release hint, the reverse of
     * SpringFooter's mapping for the same flag.
     */
    @Override
    public void onLimitDes(View rootView, boolean upORdown) {
        // 向下越过高度：松手即刷新；退回高度以内：恢复提示
        stateView.setText(upORdown ? "下拉刷新" : "释放刷新");
    }

    @Override
    public void onStartAnim() {
        stateView.setText("正在刷新");
    }

    @Override
    public void onFinishAnim() {
        stateView.setText("下拉刷新");
    }
}
