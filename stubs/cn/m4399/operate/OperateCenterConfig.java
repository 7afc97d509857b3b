/*
 * The builder writes into one config object, so build returns that same instance each time and
 * later setter calls still change it.
 */
package cn.m4399.operate;

import android.content.Context;

/**
 * Stand-in for the 4399 channel SDK's settings: it keeps the orientation and the game key, which
 * OperateCenter logs at init; the floating logo settings take no effect here.
 */
public class OperateCenterConfig {

    public enum PopLogoStyle {
        POPLOGOSTYLE_ONE
    }

    public enum PopWinPosition {
        POS_LEFT
    }

    private int orientation;
    private String gameKey;

    public int getOrientation() {
        return orientation;
    }

    public String getGameKey() {
        return gameKey;
    }

    public static class Builder {

        private final OperateCenterConfig config = new OperateCenterConfig();

        public Builder(Context context) {
        }

        public Builder setOrientation(int orientation) {
            config.orientation = orientation;
            return this;
        }

        public Builder setPopLogoStyle(PopLogoStyle style) {
            return this;
        }

        public Builder setPopWinPosition(PopWinPosition position) {
            return this;
        }

        public Builder setSupportExcess(boolean supportExcess) {
            return this;
        }

        public Builder setGameKey(String gameKey) {
            config.gameKey = gameKey;
            return this;
        }

        public OperateCenterConfig build() {
            return config;
        }
    }
}
