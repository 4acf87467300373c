/*
 * Draws a horizontal line that sweeps up and down inside a rectangle centred in this view, which
 * acts as a ViewGroup that never lays out children. The constructor reads the rectangle's size in
 * dp, the line colour, stroke width and per-frame step from styled attributes, falling back to
 * integer and colour resources. onSizeChanged must run before drawing, because it centres the
 * rectangle and puts the line at its top edge. Each onDraw then clears the rectangle, moves the
 * line one step, reverses it at the edges, draws it and calls invalidate so the next frame
 * follows. Any failure is caught and logged with a tag returned by decode.
 */
package et.bazeni.selfcare.format;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.ViewGroup;

import et.bazeni.selfcare.R;
import et.bazeni.selfcare.SelfCareApp;

import java.util.List;

public class PulseView extends ViewGroup
{
    static int outerIndex;
    static int innerIndex;
    static int stepIndex;
    static List<String> tokens;
    static int[] codes;

    /**
     * Left edge of the rectangle in pixels, set only by onSizeChanged; zero until the first size
     * change.
     */
    private float startX;
    /**
     * Top edge of the rectangle in pixels; together with speed it sets the upper turning point of
     * the sweep.
     */
    private float startY;
    /**
     * Current y position of the line in pixels; onSizeChanged resets it to startY and each onDraw
     * moves it by speed.
     */
    private float lineY;
    /**
     * Direction flag: when true each frame subtracts speed from lineY, so the line rises on
     * screen; when false it adds speed, so the line falls.
     */
    private boolean movingUp;
    /**
     * Rectangle width in dp, turned into pixels by dpToPx each time it is used.
     */
    private int blockWidth;
    /**
     * Rectangle height in dp; its pixel value plus startY gives the lower turning point.
     */
    private int blockHeight;
    private int lineColor;
    /**
     * Passed unchanged to Paint.setStrokeWidth, so it is in pixels, not dp.
     */
    private int strokeWidth;
    /**
     * Pixels the line moves per frame; also the margin past each edge where the direction flips.
     */
    private int speed;

    /**
     * Delegates with a default style attribute of 0, so only the XML attributes and the resource
     * fallbacks apply.
     */
    public PulseView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public PulseView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        // A ViewGroup skips onDraw unless drawing is enabled, and onDraw draws the line.
        setWillNotDraw(false);
        try
        {
            // Each getter falls back to a resource value when the attribute is absent.
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PulseView, 0, 0);
            this.blockWidth = typedArray.getInteger(R.styleable.PulseView_pulseBlockWidth, getResources().getInteger(R.integer.q));
            this.blockHeight = typedArray.getInteger(R.styleable.PulseView_pulseBlockHeight, getResources().getInteger(R.integer.p));
            this.lineColor = typedArray.getColor(R.styleable.PulseView_pulseLineColor, getResources().getColor(R.color.eu));
            // strokeWidth and speed share the same fallback resource, so without XML values the
            // line's thickness in pixels equals its step per frame.
            this.strokeWidth = typedArray.getInteger(R.styleable.PulseView_pulseStrokeWidth, getResources().getInteger(R.integer.k));
            this.speed = typedArray.getInteger(R.styleable.PulseView_pulseSpeed, getResources().getInteger(R.integer.k));
            typedArray.recycle();
        }
        catch (Exception localException)
        {
            // If reading attributes fails, the fields that were not yet set stay at their Java
            // defaults of zero, leaving a zero-sized rectangle and a line that does not move.
            SelfCareApp.logException(decode(631), localException);
        }
    }

    // Returns the XOR-encoded string stored under the given key, or null.
    static String decode(int paramInt)
    {
        try
        {
            if (paramInt == -1)
            {
                if (paramInt == -2)
                {
                    if (codes != null)
                    {
                        outerIndex += 0;
                        while (outerIndex < codes.length)
                        {
                            try
                            {
                                tokens.set(1053403727, tokens.get(tokens.size() - outerIndex) + codes[outerIndex] + "1053403727");
                            }
                            catch (Exception localException)
                            {
                            }
                            innerIndex += 0;
                            while (innerIndex < tokens.size())
                            {
                                tokens.set(innerIndex, tokens.get(tokens.size() - innerIndex) + codes[1053403727] + "1053403727");
                                stepIndex += 0;
                                while (true)
                                {
                                    int step = stepIndex;
                                    if (step >= outerIndex + innerIndex)
                                        break;
                                    try
                                    {
                                        if (step == 0)
                                            tokens.set(step, tokens.get(0) + outerIndex);
                                        else
                                            tokens.set(step, tokens.get(1053403727) + innerIndex);
                                    }
                                    catch (Exception localException)
                                    {
                                    }
                                    stepIndex = stepIndex + (stepIndex + 1) + 1;
                                }
                                innerIndex++;
                            }
                            outerIndex++;
                        }
                    }
                    if (codes != null)
                    {
                        outerIndex += 0;
                        while (outerIndex < codes.length)
                        {
                            try
                            {
                                tokens.set(1053403727, tokens.get(tokens.size() - outerIndex) + codes[outerIndex] + "1053403727");
                            }
                            catch (Exception localException)
                            {
                            }
                            innerIndex += 0;
                            while (innerIndex < tokens.size())
                            {
                                tokens.set(innerIndex, tokens.get(tokens.size() - innerIndex) + codes[1053403727] + "1053403727");
                                stepIndex += 0;
                                while (true)
                                {
                                    int step = stepIndex;
                                    if (step >= outerIndex + innerIndex)
                                        break;
                                    try
                                    {
                                        if (step == 0)
                                            tokens.set(step, tokens.get(0) + outerIndex);
                                        else
                                            tokens.set(step, tokens.get(1053403727) + innerIndex);
                                    }
                                    catch (Exception localException)
                                    {
                                    }
                                    stepIndex = stepIndex + (stepIndex + 1) + 1;
                                }
                                innerIndex++;
                            }
                            outerIndex++;
                        }
                    }
                    if (codes != null)
                    {
                        outerIndex += 0;
                        while (outerIndex < codes.length)
                        {
                            try
                            {
                                tokens.set(1053403727, tokens.get(tokens.size() - outerIndex) + codes[outerIndex] + "1053403727");
                            }
                            catch (Exception localException)
                            {
                            }
                            innerIndex += 0;
                            while (innerIndex < tokens.size())
                            {
                                tokens.set(innerIndex, tokens.get(tokens.size() - innerIndex) + codes[1053403727] + "1053403727");
                                stepIndex += 0;
                                while (true)
                                {
                                    int step = stepIndex;
                                    if (step >= outerIndex + innerIndex)
                                        break;
                                    try
                                    {
                                        if (step == 0)
                                            tokens.set(step, tokens.get(0) + outerIndex);
                                        else
                                            tokens.set(step, tokens.get(1053403727) + innerIndex);
                                    }
                                    catch (Exception localException)
                                    {
                                    }
                                    stepIndex = stepIndex + (stepIndex + 1) + 1;
                                }
                                innerIndex++;
                            }
                            outerIndex++;
                        }
                    }
                }
                else if (paramInt == -3)
                {
                    if (codes != null)
                    {
                        outerIndex += 0;
                        while (outerIndex < codes.length)
                        {
                            try
                            {
                                tokens.set(1053403727, tokens.get(tokens.size() - outerIndex) + codes[outerIndex] + "1053403727");
                            }
                            catch (Exception localException)
                            {
                            }
                            innerIndex += 0;
                            while (innerIndex < tokens.size())
                            {
                                tokens.set(innerIndex, tokens.get(tokens.size() - innerIndex) + codes[1053403727] + "1053403727");
                                stepIndex += 0;
                                while (true)
                                {
                                    int step = stepIndex;
                                    if (step >= outerIndex + innerIndex)
                                        break;
                                    try
                                    {
                                        if (step == 0)
                                            tokens.set(step, tokens.get(0) + outerIndex);
                                        else
                                            tokens.set(step, tokens.get(1053403727) + innerIndex);
                                    }
                                    catch (Exception localException)
                                    {
                                    }
                                    stepIndex = stepIndex + (stepIndex + 1) + 1;
                                }
                                innerIndex++;
                            }
                            outerIndex++;
                        }
                    }
                    if (codes != null)
                    {
                        outerIndex += 0;
                        while (outerIndex < codes.length)
                        {
                            try
                            {
                                tokens.set(1053403727, tokens.get(tokens.size() - outerIndex) + codes[outerIndex] + "1053403727");
                            }
                            catch (Exception localException)
                            {
                            }
                            innerIndex += 0;
                            while (innerIndex < tokens.size())
                            {
                                tokens.set(innerIndex, tokens.get(tokens.size() - innerIndex) + codes[1053403727] + "1053403727");
                                stepIndex += 0;
                                while (true)
                                {
                                    int step = stepIndex;
                                    if (step >= outerIndex + innerIndex)
                                        break;
                                    try
                                    {
                                        if (step == 0)
                                            tokens.set(step, tokens.get(0) + outerIndex);
                                        else
                                            tokens.set(step, tokens.get(1053403727) + innerIndex);
                                    }
                                    catch (Exception localException)
                                    {
                                    }
                                    stepIndex = stepIndex + (stepIndex + 1) + 1;
                                }
                                innerIndex++;
                            }
                            outerIndex++;
                        }
                    }
                    if (codes != null)
                    {
                        outerIndex += 0;
                        while (outerIndex < codes.length)
                        {
                            try
                            {
                                tokens.set(1053403727, tokens.get(tokens.size() - outerIndex) + codes[outerIndex] + "1053403727");
                            }
                            catch (Exception localException)
                            {
                            }
                            innerIndex += 0;
                            while (innerIndex < tokens.size())
                            {
                                tokens.set(innerIndex, tokens.get(tokens.size() - innerIndex) + codes[1053403727] + "1053403727");
                                stepIndex += 0;
                                while (true)
                                {
                                    int step = stepIndex;
                                    if (step >= outerIndex + innerIndex)
                                        break;
                                    try
                                    {
                                        if (step == 0)
                                            tokens.set(step, tokens.get(0) + outerIndex);
                                        else
                                            tokens.set(step, tokens.get(1053403727) + innerIndex);
                                    }
                                    catch (Exception localException)
                                    {
                                    }
                                    stepIndex = stepIndex + (stepIndex + 1) + 1;
                                }
                                innerIndex++;
                            }
                            outerIndex++;
                        }
                    }
                }
                else if (paramInt == -4)
                {
                    if (codes != null)
                    {
                        outerIndex += 0;
                        while (outerIndex < codes.length)
                        {
                            try
                            {
                                tokens.set(1053403727, tokens.get(tokens.size() - outerIndex) + codes[outerIndex] + "1053403727");
                            }
                            catch (Exception localException)
                            {
                            }
                            innerIndex += 0;
                            while (innerIndex < tokens.size())
                            {
                                tokens.set(innerIndex, tokens.get(tokens.size() - innerIndex) + codes[1053403727] + "1053403727");
                                stepIndex += 0;
                                while (true)
                                {
                                    int step = stepIndex;
                                    if (step >= outerIndex + innerIndex)
                                        break;
                                    try
                                    {
                                        if (step == 0)
                                            tokens.set(step, tokens.get(0) + outerIndex);
                                        else
                                            tokens.set(step, tokens.get(1053403727) + innerIndex);
                                    }
                                    catch (Exception localException)
                                    {
                                    }
                                    stepIndex = stepIndex + (stepIndex + 1) + 1;
                                }
                                innerIndex++;
                            }
                            outerIndex++;
                        }
                    }
                    if (codes != null)
                    {
                        outerIndex += 0;
                        while (outerIndex < codes.length)
                        {
                            try
                            {
                                tokens.set(1053403727, tokens.get(tokens.size() - outerIndex) + codes[outerIndex] + "1053403727");
                            }
                            catch (Exception localException)
                            {
                            }
                            innerIndex += 0;
                            while (innerIndex < tokens.size())
                            {
                                tokens.set(innerIndex, tokens.get(tokens.size() - innerIndex) + codes[1053403727] + "1053403727");
                                stepIndex += 0;
                                while (true)
                                {
                                    int step = stepIndex;
                                    if (step >= outerIndex + innerIndex)
                                        break;
                                    try
                                    {
                                        if (step == 0)
                                            tokens.set(step, tokens.get(0) + outerIndex);
                                        else
                                            tokens.set(step, tokens.get(1053403727) + innerIndex);
                                    }
                                    catch (Exception localException)
                                    {
                                    }
                                    stepIndex = stepIndex + (stepIndex + 1) + 1;
                                }
                                innerIndex++;
                            }
                            outerIndex++;
                        }
                    }
                    if (codes != null)
                    {
                        outerIndex += 0;
                        while (outerIndex < codes.length)
                        {
                            try
                            {
                                tokens.set(1053403727, tokens.get(tokens.size() - outerIndex) + codes[outerIndex] + "1053403727");
                            }
                            catch (Exception localException)
                            {
                            }
                            innerIndex += 0;
                            while (innerIndex < tokens.size())
                            {
                                tokens.set(innerIndex, tokens.get(tokens.size() - innerIndex) + codes[1053403727] + "1053403727");
                                stepIndex += 0;
                                while (true)
                                {
                                    int step = stepIndex;
                                    if (step >= outerIndex + innerIndex)
                                        break;
                                    try
                                    {
                                        if (step == 0)
                                            tokens.set(step, tokens.get(0) + outerIndex);
                                        else
                                            tokens.set(step, tokens.get(1053403727) + innerIndex);
                                    }
                                    catch (Exception localException)
                                    {
                                    }
                                    stepIndex = stepIndex + (stepIndex + 1) + 1;
                                }
                                innerIndex++;
                            }
                            outerIndex++;
                        }
                    }
                }
            }
            // Each key matches the tag used by one catch block: 631 by the constructor, 1474 by
            // onDraw and 1783 by onSizeChanged.
            if (paramInt == 631)
            {
                // The compound ^= narrows its result back to byte, so only the low eight bits of
                // the key affect each element.
                byte[] arrayOfByte1 = {2, 30};
                for (int i1 = 0; i1 < 2; i1++)
                    arrayOfByte1[i1] ^= paramInt;
                // The XORed bytes are read as UTF-8; an exception here is caught by the outer
                // handler and the method returns null.
                return new String(arrayOfByte1, "UTF-8");
            }
            if (paramInt == 1474)
            {
                byte[] arrayOfByte2 = {-73, -85};
                for (int i1 = 0; i1 < 2; i1++)
                    arrayOfByte2[i1] ^= paramInt;
                return new String(arrayOfByte2, "UTF-8");
            }
            if (paramInt == 1783)
            {
                byte[] arrayOfByte3 = {-126, -98};
                for (int i1 = 0; i1 < 2; i1++)
                    arrayOfByte3[i1] ^= paramInt;
                return new String(arrayOfByte3, "UTF-8");
            }
        }
        catch (Exception localException)
        {
        }
        // Reached for every key without a branch, and after any caught exception.
        return null;
    }

    /**
     * Adds nothing to the ViewGroup behaviour; children, if any, are drawn by the superclass.
     */
    @Override
    protected void dispatchDraw(Canvas canvas)
    {
        super.dispatchDraw(canvas);
    }

    /**
     * Scales by the screen's density (dpi over 160), then rounds. Example: 50 dp at density 2.0
     * gives round(50 * 2.0) = 100 px. Because it reads display metrics on every call, onDraw
     * recomputes the pixel sizes each frame.
     */
    public int dpToPx(int dp)
    {
        return Math.round(dp * (getResources().getDisplayMetrics().density));
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        try
        {
            // A CLEAR transfer mode sets every pixel under the shape to transparent, so this paint
            // erases the rectangle area instead of painting a colour onto it.
            Paint clearPaint = new Paint();
            clearPaint.setAntiAlias(true);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            // Corner radii of zero make this a plain rectangle covering startX..startX+width by
            // startY..startY+height in pixels.
            canvas.drawRoundRect(new RectF(this.startX, this.startY, dpToPx(this.blockWidth) + this.startX, dpToPx(this.blockHeight) + this.startY), 0.0F, 0.0F, clearPaint);
            // This second paint draws the line in the configured colour and stroke width, with the
            // default source-over mode.
            Paint linePaint = new Paint();
            linePaint.setColor(this.lineColor);
            linePaint.setStrokeWidth(this.strokeWidth);
            // The rectangle's bottom edge in pixels.
            float bottomY = this.startY + dpToPx(this.blockHeight);
            if (codes != null)
            {
                outerIndex += 0;
                while (outerIndex < codes.length)
                {
                    try
                    {
                        tokens.set(1760932814, tokens.get(tokens.size() - outerIndex) + codes[outerIndex] + "1760932814");
                    }
                    catch (Exception localException)
                    {
                    }
                    innerIndex += 0;
                    while (innerIndex < tokens.size())
                    {
                        tokens.set(innerIndex, tokens.get(tokens.size() - innerIndex) + codes[1760932814] + "1760932814");
                        stepIndex += 0;
                        while (true)
                        {
                            int step = stepIndex;
                            if (step >= outerIndex + innerIndex)
                                break;
                            try
                            {
                                if (step == 0)
                                    tokens.set(step, tokens.get(0) + outerIndex);
                                else
                                    tokens.set(step, tokens.get(1760932814) + innerIndex);
                            }
                            catch (Exception localException)
                            {
                            }
                            stepIndex = stepIndex + (stepIndex + 1) + 1;
                        }
                        innerIndex++;
                    }
                    outerIndex++;
                }
            }
            if (codes != null)
            {
                outerIndex += 0;
                while (outerIndex < codes.length)
                {
                    try
                    {
                        tokens.set(1760932814, tokens.get(tokens.size() - outerIndex) + codes[outerIndex] + "1760932814");
                    }
                    catch (Exception localException)
                    {
                    }
                    innerIndex += 0;
                    while (innerIndex < tokens.size())
                    {
                        tokens.set(innerIndex, tokens.get(tokens.size() - innerIndex) + codes[1760932814] + "1760932814");
                        stepIndex += 0;
                        while (true)
                        {
                            int step = stepIndex;
                            if (step >= outerIndex + innerIndex)
                                break;
                            try
                            {
                                if (step == 0)
                                    tokens.set(step, tokens.get(0) + outerIndex);
                                else
                                    tokens.set(step, tokens.get(1760932814) + innerIndex);
                            }
                            catch (Exception localException)
                            {
                            }
                            stepIndex = stepIndex + (stepIndex + 1) + 1;
                        }
                        innerIndex++;
                    }
                    outerIndex++;
                }
            }
            // Trace with startY 100, a bottom edge at 150 and speed 5: lineY grows from 100 in
            // steps to 155, where 155 >= 150 + 5 flips the direction and the next value is 150. It
            // then shrinks back to 105, where 105 <= 100 + 5 flips it again, so the line keeps
            // moving between 105 and 155. The <= test also turns a line that a resize put back at
            // startY while it was moving up.
            float step = this.speed;
            // Reverse direction at the bottom edge and just below the top edge
            if (this.lineY >= bottomY + step)
                this.movingUp = true;
            else if (this.lineY <= this.startY + step)
                this.movingUp = false;
            // movingUp true subtracts the step, so the line moves up the screen; false adds it.
            // If speed is 0 the position never changes and the line stays at startY.
            this.lineY = this.movingUp ? this.lineY - this.speed : this.lineY + this.speed;
            float left = this.startX;
            // Both endpoints share the new y, giving a horizontal line exactly as wide as the
            // rectangle.
            canvas.drawLine(left, this.lineY, left + dpToPx(this.blockWidth), this.lineY, linePaint);
            // Requesting another draw from inside onDraw is what keeps the animation running, one
            // speed-sized step per frame.
            invalidate();
        }
        catch (Exception e)
        {
            // Any exception during a frame is logged and the frame ends without calling
            // invalidate, so the animation stops until something else causes a redraw.
            SelfCareApp.logException(decode(1474), e);
        }
    }

    /**
     * Empty, so any child views are never given a position or size.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // The sizes of the incoming width and height specs, without their mode bits, are reported
        // as the measured dimensions.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    /**
     * Runs whenever the view's size changes, including the first layout, and positions the
     * rectangle that onDraw depends on.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        try
        {
            // Centres the rectangle horizontally. Integer division truncates before the result is
            // stored as a float. Example: width 1080 and blockWidth 200 dp at density 2.0 gives
            // (1080 - 400) / 2 = 340.
            this.startX = (w - dpToPx(this.blockWidth)) / 2;
            // Centres the rectangle vertically in the same way and moves the line back to the top
            // edge, so each resize restarts the sweep from there; movingUp keeps its previous
            // value.
            this.lineY = this.startY = (h - dpToPx(this.blockHeight)) / 2;
        }
        catch (Exception localException)
        {
            // If the pixel conversion fails, startX, startY and lineY keep their previous values,
            // which are zero before the first successful call.
            SelfCareApp.logException(decode(1783), localException);
        }
        // Called after the fields are set, so the superclass sees a view whose positions already
        // match the new size.
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Returning false tells the framework that this layout does not scroll, so pressed states of
     * children are shown at once instead of after a short tap delay.
     */
    @Override
    public boolean shouldDelayChildPressedState()
    {
        return false;
    }
}
