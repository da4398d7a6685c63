/*
 * Supplies SpringView with a footer that is one centred text view showing the load state. It shows
 * the pull prompt before a drag and after a load, a release hint once the pull passes the limit,
 * and a loading text while the load runs. getView must run before the other callbacks, because
 * they all write to the view it creates.
 */
package refresh.container;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.liaoinstan.springview.container.BaseFooter;

import app.common.DimenUtils;

/**
 * SpringView 的上拉加载底部，以文字显示当前状态
 */
public class SpringFooter extends BaseFooter {

    private final Context context;

    private TextView stateView;

    public SpringFooter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        stateView = new TextView(context);
        // 15 dp of padding above and below sets the footer's height around the text.
        int padding = DimenUtils.dpToPx(15);
        stateView.setPadding(0, padding, 0, padding);
        stateView.setGravity(Gravity.CENTER);
        stateView.setText("上拉加载");
        return stateView;
    }

    @Override
    public void onPreDrag(View rootView) {
        stateView.setText("上拉加载");
    }

    @Override
    public void onDropAnim(View rootView, int dy) {
    }

    @Override
    public void onLimitDes(View rootView, boolean upORdown) {
        // 向上越过高度：松手即加载；退回高度以内：恢复提示
        stateView.setText(upORdown ? "释放加载" : "上拉加载");
    }

    @Override
    public void onStartAnim() {
        stateView.setText("正在加载");
    }

    @Override
    public void onFinishAnim() {
        stateView.setText("上拉加载");
    }
}
