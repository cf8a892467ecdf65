// Stand-in for ActionBar-PullToRefresh's Options (library not served): only the header layout is kept.
package uk.co.senab.actionbarpulltorefresh.library;

public final class Options {

    /** Kept only: this stand-in shows a plain bar instead of inflating a header. */
    final int headerLayout;

    private Options(int headerLayout) {
        this.headerLayout = headerLayout;
    }

    public static Builder create() {
        return new Builder();
    }

    public static final class Builder {

        private int headerLayout;

        public Builder headerLayout(int layoutId) {
            this.headerLayout = layoutId;
            return this;
        }

        public Options build() {
            return new Options(headerLayout);
        }
    }
}
