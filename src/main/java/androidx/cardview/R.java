package androidx.cardview;

public final class R {
  private R() {}

  public static final class attr {
    /**
     * <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
     * "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
     * "<code>#<i>aarrggbb</i></code>".
     */
    public static final int cardBackgroundColor = 0x7f0300fb;
    /**
     * <p>May be a dimension value, which is a floating point number appended with a
     * unit such as <code><i>14.5</i>sp</code>.
     * Available units are: px (pixels), dp (density-independent pixels),
     * sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
     */
    public static final int cardCornerRadius = 0x7f0300fc;
    /**
     * <p>May be a dimension value, which is a floating point number appended with a
     * unit such as <code><i>14.5</i>sp</code>.
     * Available units are: px (pixels), dp (density-independent pixels),
     * sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
     */
    public static final int cardElevation = 0x7f0300fd;
    /**
     * <p>May be a dimension value, which is a floating point number appended with a
     * unit such as <code><i>14.5</i>sp</code>.
     * Available units are: px (pixels), dp (density-independent pixels),
     * sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
     */
    public static final int cardMaxElevation = 0x7f030100;
    /**
     * <p>May be a boolean value, such as "<code>true</code>" or
     * "<code>false</code>".
     */
    public static final int cardPreventCornerOverlap = 0x7f030101;
    /**
     * <p>May be a boolean value, such as "<code>true</code>" or
     * "<code>false</code>".
     */
    public static final int cardUseCompatPadding = 0x7f030103;
    /**
     * Padding for contents.
     * <p>May be a dimension value, which is a floating point number appended with a
     * unit such as <code><i>14.5</i>sp</code>.
     * Available units are: px (pixels), dp (density-independent pixels),
     * sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
     */
    public static final int contentPadding = 0x7f03016b;
    /**
     * Padding for bottom
     * <p>May be a dimension value, which is a floating point number appended with a
     * unit such as <code><i>14.5</i>sp</code>.
     * Available units are: px (pixels), dp (density-independent pixels),
     * sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
     */
    public static final int contentPaddingBottom = 0x7f03016c;
    /**
     * Padding for left
     * <p>May be a dimension value, which is a floating point number appended with a
     * unit such as <code><i>14.5</i>sp</code>.
     * Available units are: px (pixels), dp (density-independent pixels),
     * sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
     */
    public static final int contentPaddingLeft = 0x7f03016e;
    /**
     * Padding for right
     * <p>May be a dimension value, which is a floating point number appended with a
     * unit such as <code><i>14.5</i>sp</code>.
     * Available units are: px (pixels), dp (density-independent pixels),
     * sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
     */
    public static final int contentPaddingRight = 0x7f03016f;
    /**
     * Padding for top
     * <p>May be a dimension value, which is a floating point number appended with a
     * unit such as <code><i>14.5</i>sp</code>.
     * Available units are: px (pixels), dp (density-independent pixels),
     * sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
     */
    public static final int contentPaddingTop = 0x7f030171;
    /**
     * Style for the CardView
     * <p>Must be a reference to another resource, in the form "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>"
     * or to a theme attribute in the form "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
     */
    public static final int cardViewStyle = 0x7f030104;

    private attr() {}
  }
  public static final class color {
    /**
     * Default color of background
     */
    public static final int cardview_dark_background = 0x7f050060;
    /**
     * Default color of background
     */
    public static final int cardview_light_background = 0x7f050061;
    /**
     * Default CardView shadow end color
     */
    public static final int cardview_shadow_end_color = 0x7f050062;
    /**
     * Default CardView shadow start color
     */
    public static final int cardview_shadow_start_color = 0x7f050063;

    private color() {}
  }
  public static final class dimen {
    /**
     * Default Shadows.
     * Since, native elevation is only supported in Android L or later, delegate implementations
     * use this extra spacing to apply shadows.
     */
    public static final int cardview_compat_inset_shadow = 0x7f06005a;
    /**
     * Default CardView elevation
     */
    public static final int cardview_default_elevation = 0x7f06005b;
    /**
     * Default CardView radius
     */
    public static final int cardview_default_radius = 0x7f06005c;

    private dimen() {}
  }
  public static final class style {
    public static final int Base_CardView = 0x7f110017;
    public static final int CardView = 0x7f11011f;
    public static final int CardView_Dark = 0x7f110120;
    public static final int CardView_Light = 0x7f110121;

    private style() {}
  }
  public static final class styleable {
    /**
     * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#minHeight}
     * attribute's value can be found in the {@link #CardView} array.
     */
    public static final int CardView_android_minHeight = 1;
    /**
     * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#minWidth}
     * attribute's value can be found in the {@link #CardView} array.
     */
    public static final int CardView_android_minWidth = 0;
    /**
     * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardBackgroundColor}
     * attribute's value can be found in the {@link #CardView} array.
     *
     * <p>Background color for CardView.
     */
    public static final int CardView_cardBackgroundColor = 2;
    /**
     * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardCornerRadius}
     * attribute's value can be found in the {@link #CardView} array.
     *
     * <p>Corner radius for CardView. By default, CardView does not round the corners.
     */
    public static final int CardView_cardCornerRadius = 3;
    /**
     * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardElevation}
     * attribute's value can be found in the {@link #CardView} array.
     *
     * <p>Elevation for CardView.
     */
    public static final int CardView_cardElevation = 4;
    /**
     * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardMaxElevation}
     * attribute's value can be found in the {@link #CardView} array.
     *
     * <p>Maximum Elevation for Card View. Can not be larger than radius + padding.
     */
    public static final int CardView_cardMaxElevation = 5;
    /**
     * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardPreventCornerOverlap}
     * attribute's value can be found in the {@link #CardView} array.
     *
     * <p>Add padding in API v20+ to avoid intersections between the Card content and Card corners.
     * This only takes effect for Corner Radius > 0
     */
    public static final int CardView_cardPreventCornerOverlap = 6;
    /**
     * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardUseCompatPadding}
     * attribute's value can be found in the {@link #CardView} array.
     *
     * <p>Set this flag to add padding to the Card on API version 20 and lesser to have the same
     *  dimensions in all API versions. Setting the attribute will not do anything in 21 and above.
     */
    public static final int CardView_cardUseCompatPadding = 7;
    /**
     * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#contentPadding}
     * attribute's value can be found in the {@link #CardView} array.
     *
     * <p>Inner padding between the edges of the Card and children of the
     * CardView.
     */
    public static final int CardView_contentPadding = 8;
    /**
     * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#contentPaddingBottom}
     * attribute's value can be found in the {@link #CardView} array.
     *
     * <p>Bottom padding between the edges of the Card and children of the
     * CardView. Overrides {@link #CardView_contentPadding}.
     */
    public static final int CardView_contentPaddingBottom = 9;
    /**
     * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#contentPaddingLeft}
     * attribute's value can be found in the {@link #CardView} array.
     *
     * <p>Left padding between the edges of the Card and children of the
     * CardView. Overrides {@link #CardView_contentPadding}.
     */
    public static final int CardView_contentPaddingLeft = 10;
    /**
     * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#contentPaddingRight}
     * attribute's value can be found in the {@link #CardView} array.
     *
     * <p>Right padding between the edges of the Card and children of the
     * CardView. Overrides {@link #CardView_contentPadding}.
     */
    public static final int CardView_contentPaddingRight = 11;
    /**
     * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#contentPaddingTop}
     * attribute's value can be found in the {@link #CardView} array.
     *
     * <p>Top padding between the edges of the Card and children of the
     * CardView. Overrides {@link #CardView_contentPadding}.
     */
    public static final int CardView_contentPaddingTop = 12;
    /**
     * Attributes that can be used with a CardView.
     * <p>Includes the following attributes:</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #CardView_android_minWidth android:minWidth}</code></td><td>Is added as a minimum width value in addition
     *  to content padding.</td></tr>
     * <tr><td><code>{@link #CardView_android_minHeight android:minHeight}</code></td><td>Is added as a minimum height value in
     * addition to content padding.</td></tr>
     * <tr><td><code>{@link #CardView_cardBackgroundColor cardBackgroundColor}</code></td><td>Background color for CardView.</td></tr>
     * <tr><td><code>{@link #CardView_cardCornerRadius cardCornerRadius}</code></td><td>Corner radius for CardView.</td></tr>
     * <tr><td><code>{@link #CardView_cardElevation cardElevation}</code></td><td>Elevation for CardView.</td></tr>
     * <tr><td><code>{@link #CardView_cardMaxElevation cardMaxElevation}</code></td><td>Maximum Elevation for Card View.</td></tr>
     * <tr><td><code>{@link #CardView_cardPreventCornerOverlap cardPreventCornerOverlap}</code></td><td>Add padding to CardView
     *  on APIs before v21.</td></tr>
     * <tr><td><code>{@link #CardView_cardUseCompatPadding cardUseCompatPadding}</code></td><td>Set this flag to add padding to
     * the Card on API version 20 and lesser to have the same dimensions in all API versions.</td></tr>
     * <tr><td><code>{@link #CardView_contentPadding contentPadding}</code></td><td>Inner padding between the edges of the Card
     * and children of the CardView.</td></tr>
     * <tr><td><code>{@link #CardView_contentPaddingBottom contentPaddingBottom}</code></td><td>Bottom padding between the edges
     * of the Card and children of the CardView.</td></tr>
     * <tr><td><code>{@link #CardView_contentPaddingLeft contentPaddingLeft}</code></td><td>Left padding between the edges of the
     *  Card and children of the CardView.</td></tr>
     * <tr><td><code>{@link #CardView_contentPaddingRight contentPaddingRight}</code></td><td>Right padding between the edges of
     * the Card and children of the CardView.</td></tr>
     * <tr><td><code>{@link #CardView_contentPaddingTop contentPaddingTop}</code></td><td>Top padding between the edges of the Card
     *  and children of the CardView.</td></tr>
     * </table>
     * @see #CardView_android_minHeight
     * @see #CardView_android_minWidth
     * @see #CardView_cardBackgroundColor
     * @see #CardView_cardCornerRadius
     * @see #CardView_cardElevation
     * @see #CardView_cardMaxElevation
     * @see #CardView_cardPreventCornerOverlap
     * @see #CardView_cardUseCompatPadding
     * @see #CardView_contentPadding
     * @see #CardView_contentPaddingBottom
     * @see #CardView_contentPaddingLeft
     * @see #CardView_contentPaddingRight
     * @see #CardView_contentPaddingTop
     */
    public static final int[] CardView = {
      0x0101013f, 0x01010140, 0x7f0300fb, 0x7f0300fc,
      0x7f0300fd, 0x7f030100, 0x7f030101, 0x7f030103,
      0x7f03016b, 0x7f03016c, 0x7f03016e, 0x7f03016f,
      0x7f030171
    };

    private styleable() {}
  }
}
