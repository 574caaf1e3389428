/*
 * Shows a long-duration custom toast with a robot figure beside the message, placed on the left or
 * right side. Each showMessage overload moves to the activity's UI thread, inflates the chosen
 * layout, sets the text and its gravity, and picks the matching robot image. When the arm view is
 * not GONE, getAnimation places the toast and animates the arm. The int overloads take a string
 * resource id and the String overloads take literal text. showRandomMessage picks a side at
 * random.
 */
package com.RenmeLix.HotVideo.adfox.ads.topapp.screentop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.RenmeLix.HotVideo.adfox.R;

import java.util.Random;

public class ToastHelper {


    /**
     * These layout ids also act as side selectors, since the code compares its layout argument
     * against these two values.
     */
    public static final int MESSAGE_LEFT = R.layout.tos_mess_left;
    public static final int MESSAGE_RIGHT = R.layout.tos_mess_right;


    @SuppressLint("RtlHardcoded")
    public static Animation getAnimation(Activity activity, Toast toast, int layout) {
        Animation newAnimation = null;
        if (layout == MESSAGE_LEFT) {
            newAnimation = AnimationUtils.loadAnimation(activity, R.anim.tos_coco_arm_left);
            toast.setGravity(Gravity.BOTTOM | Gravity.LEFT, 0, 0);
        }
        if (layout == MESSAGE_RIGHT) {
            toast.setGravity(Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
            newAnimation = AnimationUtils.loadAnimation(activity, R.anim.tos_coco_arm_right);
        }
        return newAnimation;
    }

    /**
     * message is a string resource id, resolved with getString inside the UI-thread task; gravity
     * aligns the text within its TextView.
     */
    public static void showMessage(final Activity activity, final int message, final int layout, final int gravity) {
        activity.runOnUiThread(new Runnable() {

            @SuppressWarnings("deprecation")
            @Override
            public final void run() {
                try {
                    LayoutInflater inflater = activity.getLayoutInflater();
                    // The tos_wrap view is looked up in the calling activity and passed as the
                    // inflation parent.
                    View newToast = inflater.inflate(layout, (ViewGroup) activity.findViewById(R.id.tos_wrap));
                    TextView text = (TextView) newToast.findViewById(R.id.tv_tos_content);
                    ImageView body = (ImageView) newToast.findViewById(R.id.img_body);
                    ImageView arm = (ImageView) newToast.findViewById(R.id.img_arm);
                    text.setText(activity.getString(message));
                    text.setGravity(gravity);
                    // Any layout other than MESSAGE_LEFT gets the right-facing robot.
                    if (layout == MESSAGE_LEFT) setLeftRobot(body);
                    else setRightRobot(body);
                    final Toast toast = new Toast(activity);
                    toast.setView(newToast);
                    toast.setDuration(Toast.LENGTH_LONG);
                    // Toast position is set only inside getAnimation, so when the arm is GONE the
                    // toast keeps its default placement.
                    if (arm.getVisibility() != View.GONE) {
                        Animation newAnimation = getAnimation(activity, toast, layout);
                        arm.startAnimation(newAnimation);
                    }
                    toast.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same flow as the resource-id overload, but shows the given text directly.
     */
    public static void showMessage(final Activity activity, final String message, final int layout, final int gravity) {
        activity.runOnUiThread(new Runnable() {

            @SuppressWarnings("deprecation")
            @Override
            public final void run() {
                try {
                    LayoutInflater inflater = activity.getLayoutInflater();
                    View newToast = inflater.inflate(layout, (ViewGroup) activity.findViewById(R.id.tos_wrap));
                    TextView text = (TextView) newToast.findViewById(R.id.tv_tos_content);
                    ImageView body = (ImageView) newToast.findViewById(R.id.img_body);
                    ImageView arm = (ImageView) newToast.findViewById(R.id.img_arm);
                    text.setText(message);
                    text.setGravity(gravity);
                    if (layout == MESSAGE_LEFT) setLeftRobot(body);
                    else setRightRobot(body);
                    final Toast toast = new Toast(activity);
                    toast.setView(newToast);
                    toast.setDuration(Toast.LENGTH_LONG);
                    if (arm.getVisibility() != View.GONE) {
                        Animation newAnimation = getAnimation(activity, toast, layout);
                        arm.startAnimation(newAnimation);
                    }
                    toast.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private static void setLeftRobot(ImageView imageView) {
        imageView.setImageResource(R.drawable.tos_coco_robo_left);
    }

    private static void setRightRobot(ImageView imageView) {
        imageView.setImageResource(R.drawable.tos_coco_robo_right);
    }

    public static void showRandomMessage(Activity activity, int message) {
        Random rnd = new Random();
        // nextInt(2) yields 0 or 1 with equal odds: 0 shows the left layout and 1 the right, both
        // with centered text.
        int r = rnd.nextInt(2);
        if (r == 0)
            showMessage(activity, message, MESSAGE_LEFT, Gravity.CENTER);
        else
            showMessage(activity, message, MESSAGE_RIGHT, Gravity.CENTER);
    }

    /**
     * Text counterpart of the resource-id overload above, with the same 50/50 choice of side.
     */
    public static void showRandomMessage(Activity activity, String message) {
        Random rnd = new Random();
        int r = rnd.nextInt(2);
        if (r == 0)
            showMessage(activity, message, MESSAGE_LEFT, Gravity.CENTER);
        else
            showMessage(activity, message, MESSAGE_RIGHT, Gravity.CENTER);
    }
}
