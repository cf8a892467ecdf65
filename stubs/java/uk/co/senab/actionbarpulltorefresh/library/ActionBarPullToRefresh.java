// Stand-in for ActionBar-PullToRefresh's ActionBarPullToRefresh (library not served): the setup wizard.
package uk.co.senab.actionbarpulltorefresh.library;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

public class ActionBarPullToRefresh {

    /** The activity is not needed by this stand-in. */
    public static SetupWizard from(Activity activity) {
        return new SetupWizard();
    }

    public static final class SetupWizard {

        private ViewGroup insertInto;
        private Options options;
        private View[] pullableViews;
        private int[] pullableIds;
        private OnRefreshListener listener;

        private SetupWizard() {
        }

        /** At setup, the group's children move into the layout and the layout takes their place. */
        public SetupWizard insertLayoutInto(ViewGroup viewGroup) {
            this.insertInto = viewGroup;
            return this;
        }

        /** Kept only (see Options). */
        public SetupWizard options(Options options) {
            this.options = options;
            return this;
        }

        /** Views (null ones are skipped) that start a refresh when pulled. */
        public SetupWizard theseChildrenArePullable(View... views) {
            this.pullableViews = views;
            return this;
        }

        /** Ids, looked up in the layout at setup (missing ones are skipped). */
        public SetupWizard theseChildrenArePullable(int... viewIds) {
            this.pullableIds = viewIds;
            return this;
        }

        public SetupWizard listener(OnRefreshListener listener) {
            this.listener = listener;
            return this;
        }

        /** Wires the layout up; with no pullables given, its direct children are pullable. */
        public void setup(PullToRefreshLayout layout) {
            if (insertInto != null) {
                while (insertInto.getChildCount() > 0) {
                    View child = insertInto.getChildAt(0);
                    insertInto.removeViewAt(0);
                    layout.addView(child, child.getLayoutParams());
                }
                insertInto.addView(layout, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
            }
            List<View> pullables = new ArrayList<View>();
            if (pullableViews != null) {
                for (View view : pullableViews) {
                    if (view != null) {
                        pullables.add(view);
                    }
                }
            }
            if (pullableIds != null) {
                for (int id : pullableIds) {
                    View view = layout.findViewById(id);
                    if (view != null) {
                        pullables.add(view);
                    }
                }
            }
            if (pullableViews == null && pullableIds == null) {
                for (int i = 0; i < layout.getChildCount(); i++) {
                    pullables.add(layout.getChildAt(i));
                }
            }
            layout.setUp(pullables, listener);
        }
    }
}
