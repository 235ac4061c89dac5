/*
 * Stand-in for the hint-overlay library (co.mobiwise.materialintro), which no registry serves: a
 * dimmed overlay over the activity that outlines the target view and shows the info text below
 * it. A tap closes it (and clicks the target when asked to); each usage id is shown only once.
 */
package co.mobiwise.materialintro.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import co.mobiwise.materialintro.animation.MaterialIntroListener;
import co.mobiwise.materialintro.shape.Focus;
import co.mobiwise.materialintro.shape.FocusGravity;
import co.mobiwise.materialintro.shape.ShapeType;

public class MaterialIntroView extends FrameLayout {
    private static final String PREFS = "material_intro_preferences";

    private final Paint outline = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect targetRect = new Rect();
    private View target;
    private String usageId;
    private boolean clickTarget;
    private ShapeType shape = ShapeType.RECTANGLE;
    private MaterialIntroListener listener;
    private final TextView info;

    public MaterialIntroView(Context context) {
        super(context);
        setWillNotDraw(false);
        setBackgroundColor(0xB3000000);
        outline.setStyle(Paint.Style.STROKE);
        outline.setStrokeWidth(6f);
        outline.setColor(Color.WHITE);
        info = new TextView(context);
        info.setTextColor(Color.WHITE);
        info.setTextSize(18f);
        info.setGravity(Gravity.CENTER);
        addView(info, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(v -> dismiss());
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private void showOn(Activity activity, long delayMillis) {
        if (prefs(activity).getBoolean(usageId, false)) {
            return;
        }
        ViewGroup root = activity.findViewById(android.R.id.content);
        root.postDelayed(() -> {
            if (activity.isFinishing() || getParent() != null) {
                return;
            }
            int[] at = new int[2];
            int[] rootAt = new int[2];
            target.getLocationInWindow(at);
            root.getLocationInWindow(rootAt);
            int left = at[0] - rootAt[0], top = at[1] - rootAt[1];
            targetRect.set(left, top, left + target.getWidth(), top + target.getHeight());
            LayoutParams infoParams = (LayoutParams) info.getLayoutParams();
            infoParams.topMargin = targetRect.bottom + 24;
            root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }, delayMillis);
    }

    private void dismiss() {
        prefs(getContext()).edit().putBoolean(usageId, true).apply();
        ((ViewGroup) getParent()).removeView(this);
        if (clickTarget) {
            target.performClick();
        }
        if (listener != null) {
            listener.onUserClicked(usageId);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (shape == ShapeType.CIRCLE) {
            float radius = Math.max(targetRect.width(), targetRect.height()) / 2f;
            canvas.drawCircle(targetRect.exactCenterX(), targetRect.exactCenterY(), radius, outline);
        } else {
            canvas.drawRect(targetRect, outline);
        }
    }

    public static class Builder {
        private final Activity activity;
        private final MaterialIntroView view;
        private long delayMillis;

        public Builder(Activity activity) {
            this.activity = activity;
            this.view = new MaterialIntroView(activity);
        }

        public Builder enableDotAnimation(boolean enable) {
            return this;
        }

        public Builder enableIcon(boolean enable) {
            return this;
        }

        public Builder setFocusGravity(FocusGravity gravity) {
            return this;
        }

        public Builder setFocusType(Focus focus) {
            return this;
        }

        public Builder enableFadeAnimation(boolean enable) {
            return this;
        }

        public Builder setDelayMillis(int millis) {
            delayMillis = millis;
            return this;
        }

        public Builder performClick(boolean click) {
            view.clickTarget = click;
            return this;
        }

        public Builder setInfoText(CharSequence text) {
            view.info.setText(text);
            return this;
        }

        public Builder setShape(ShapeType shape) {
            view.shape = shape;
            return this;
        }

        public Builder setTarget(View target) {
            view.target = target;
            return this;
        }

        public Builder setListener(MaterialIntroListener listener) {
            view.listener = listener;
            return this;
        }

        public Builder setUsageId(String usageId) {
            view.usageId = usageId;
            return this;
        }

        public MaterialIntroView show() {
            view.showOn(activity, delayMillis);
            return view;
        }
    }
}
