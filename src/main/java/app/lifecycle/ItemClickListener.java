/*
 * Callback that receives the clicked View and its int position.
 */
package app.lifecycle;

import android.view.View;

public interface ItemClickListener {

    void onItemClick(View view, int position);

}
