/*
 * A button configured from JSON and placed at absolute coordinates in the player's FrameLayout.
 * The constructor copies type, text, image path and style numbers. render then creates either an
 * ImageButton (type "image") or a text Button, and handleCommand later changes properties, style
 * or visibility. Style sizes are unscaled and are multiplied by the player's density when layout
 * and background are applied, so they depend on render having set scale first. A click on either
 * kind sends a "click" event with no data.
 */
package app.element;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import org.json.JSONObject;

public class NativeButtonElement extends JsApi {
    public String type;
    public String text;
    public String imagePath;

    /**
     * Unscaled units. For example, left 10 at density 2.0 becomes a 20-pixel left margin.
     */
    public int left, top, width, height;
    public String color;
    public String backgroundColor, borderColor;
    public int borderWidth, borderRadius;
    public int fontSize;
    /**
     * Copied from player.density in render and zero until then, so any layout applied before
     * render would produce zero sizes.
     */
    public float scale;

    /**
     * After render only one of button and imageButton is non-null, chosen by type. removeViews
     * sets both back to null.
     */
    public Button button;
    public ImageButton imageButton;

    @Override
    public void render() {
        scale = player.density;
        FrameLayout parent = player.container;
        // type must not be null. Any value other than "image", including the one optString gives
        // for a missing key, builds a text Button.
        if (type.equals("image")) {
            ImageButton btn = new ImageButton(player.context);
            // Zero-size params are a placeholder. layoutViews at the end of render fills in width,
            // height and margins.
            btn.setLayoutParams(new FrameLayout.LayoutParams(0, 0));
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendEvent("click", null);
                }
            });
            // A transparent background lets only the bitmap show, and FIT_XY stretches it to the
            // view's bounds.
            btn.setBackgroundColor(0);
            btn.setScaleType(ImageView.ScaleType.FIT_XY);
            // Assigned before loadImage, which returns early while imageButton is null.
            imageButton = btn;
            loadImage();
            parent.addView(btn);
        } else {
            Button btn = new Button(player.context);
            btn.setLayoutParams(new FrameLayout.LayoutParams(0, 0));
            button = btn;
            // Padding and both kinds of minimum size are cleared so that a small style width or
            // height is not enlarged by the Button's default minimums.
            btn.setPadding(0, 0, 0, 0);

            btn.setMinWidth(0);
            btn.setMinHeight(0);
            btn.setMinimumHeight(0);
            btn.setMinimumWidth(0);
            btn.setText(text);
            // A fresh GradientDrawable is installed here because applyBackground casts the
            // background back to GradientDrawable.
            GradientDrawable bg = new GradientDrawable();
            btn.setBackground(bg);
            // setTextSize with one argument uses sp units, so fontSize is not multiplied by scale
            // the way the other sizes are.
            btn.setTextSize(fontSize);
            btn.setTextColor(parseColor(color));
            applyBackground();
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendEvent("click", null);
                }
            });
            parent.addView(btn);
        }
        layoutViews();
    }

    @Override
    public void removeViews() {
        if (button != null) {
            player.container.removeView(button);
            button = null;
        }
        if (imageButton != null) {
            player.container.removeView(imageButton);
            imageButton = null;
        }
    }

    @Override
    public final boolean handleCommand(String cmd, JSONObject data) {
        switch (cmd) {
            case "prop": {
                String prop = data.optString("prop");
                String value = data.optString("value");
                switch (prop) {
                    case "text":
                        text = value;
                        // The new text is stored either way but is shown only on a text Button.
                        if (button != null) button.setText(value);
                        break;
                    case "image":
                        imagePath = value;
                        // Takes effect only for an image button, because loadImage returns early
                        // without one.
                        loadImage();
                        break;
                }
                return true;
            }
            case "style": {
                String prop = data.optString("prop");
                switch (prop) {
                    case "left":
                        left = data.optInt("value");
                        layoutViews();
                        break;
                    case "top":
                        top = data.optInt("value");
                        layoutViews();
                        break;
                    case "width":
                        width = data.optInt("value");
                        layoutViews();
                        break;
                    case "height":
                        height = data.optInt("value");
                        layoutViews();
                        break;
                    case "color":
                        color = data.optString("value");
                        if (button != null) {
                            button.setTextColor(parseColor(color));
                        }
                        break;
                    case "backgroundColor":
                        backgroundColor = data.optString("value");
                        applyBackground();
                        break;
                    case "borderColor":
                        borderColor = data.optString("value");
                        applyBackground();
                        break;
                    case "borderWidth":
                        borderWidth = data.optInt("value");
                        applyBackground();
                        break;
                    case "borderRadius":
                        borderRadius = data.optInt("value");
                        applyBackground();
                        break;
                    case "textAlign":
                        data.optString("value");
                        break;
                    case "fontSize":
                        fontSize = data.optInt("value");
                        if (button != null) button.setTextSize(fontSize);
                        break;
                    case "lineHeight":
                        data.optInt("value");
                        break;
                }
                break;
            }
            case "show": {
                if (button != null) button.setVisibility(View.VISIBLE);
                if (imageButton != null) imageButton.setVisibility(View.VISIBLE);
                break;
            }
            case "hide": {
                // INVISIBLE keeps the view in the layout with its size and margins, so a later
                // show restores it in place.
                if (button != null) button.setVisibility(View.INVISIBLE);
                if (imageButton != null) imageButton.setVisibility(View.INVISIBLE);
                break;
            }
            default: return false;
        }
        return true;
    }

    public static final class Factory extends AdFactory {
        @Override
        public JsApi create(JSONObject json) {
            return new NativeButtonElement(json);
        }
    }

    /**
     * Without a style object every number stays 0 and every color string stays null. parseColor
     * turns those nulls into black.
     */
    public NativeButtonElement(JSONObject json) {
        type = json.optString("type");
        text = json.optString("text");
        imagePath = json.optString("image");
        JSONObject style = json.optJSONObject("style");
        if (style != null) {
            left = style.optInt("left");
            top = style.optInt("top");
            width = style.optInt("width");
            height = style.optInt("height");
            color = style.optString("color");
            backgroundColor = style.optString("backgroundColor");
            borderColor = style.optString("borderColor");
            borderWidth = style.optInt("borderWidth");
            borderRadius = style.optInt("borderRadius");
            style.optString("textAlign");
            fontSize = style.optInt("fontSize");
            style.optInt("lineHeight");
        }
    }

    // Only "#RRGGBB" and "#AARRGGBB" are parsed; anything else falls back to black.
    public static int parseColor(String hex) {
        // The length check accepts "#FF0000" (red) and 9-character ARGB values; "red" or null
        // gives black. A string of the right length with non-hex digits still reaches
        // Color.parseColor, which throws IllegalArgumentException.
        if (hex != null && (hex.length() == 7 || hex.length() == 9) && hex.charAt(0) == '#') {
            return Color.parseColor(hex);
        } else {
            return Color.BLACK;
        }
    }

    public final void applyBackground() {
        // Only a text button has a background to change; for an image button this does nothing.
        if (button != null) {
            GradientDrawable drawable = (GradientDrawable) button.getBackground();
            drawable.setColor(parseColor(backgroundColor));
            // Radius and stroke width are scaled by density. For example, borderRadius 8 at
            // density 3.0 gives a 24-pixel radius, and the stroke width is truncated to an int.
            drawable.setCornerRadius(borderRadius * scale);
            drawable.setStroke((int) (borderWidth * scale), parseColor(borderColor));
            button.setBackground(drawable);
        }
    }

    public final void layoutViews() {
        if (button != null) applyLayout(button);
        if (imageButton != null) applyLayout(imageButton);
    }
    public final void applyLayout(View view) {
        // The cast holds because render gave every view FrameLayout.LayoutParams. For example,
        // width 101 at scale 1.5 gives 151.5, which is truncated to 151 pixels.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        params.width = (int) (width * scale);
        params.height = (int) (height * scale);
        params.leftMargin = (int) (left * scale);
        params.topMargin = (int) (top * scale);
        // Setting the params again is what triggers a new layout with the changed values.
        view.setLayoutParams(params);
    }
    public final void loadImage() {
        if (imageButton == null || imagePath == null || imagePath.isEmpty()) return;

        // decodeFile returns null for a missing or undecodable file, and passing null to
        // setImageBitmap clears the image.
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        imageButton.setImageBitmap(bitmap);
    }
}
