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
import et.bazeni.selfcare.StyleAttrs;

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
    private boolean movingDown;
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
    public PulseView(Context paramContext, AttributeSet paramAttributeSet)
    {
        this(paramContext, paramAttributeSet, 0);
    }

    public PulseView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
    {
        super(paramContext, paramAttributeSet, paramInt);
        // A ViewGroup skips onDraw unless drawing is enabled, and onDraw draws the line.
        setWillNotDraw(false);
        try
        {
            // Attribute indices 0 to 4 below refer to positions within StyleAttrs.pulseView, not
            // to resource ids; each getter falls back to a resource value when the attribute is
            // absent.
            TypedArray localTypedArray = paramContext.getTheme().obtainStyledAttributes(paramAttributeSet, StyleAttrs.pulseView, 0, 0);
            this.blockWidth = localTypedArray.getInteger(4, getResources().getInteger(R.integer.q));
            this.blockHeight = localTypedArray.getInteger(3, getResources().getInteger(R.integer.p));
            this.lineColor = localTypedArray.getColor(0, getResources().getColor(R.color.eu));
            // strokeWidth and speed share the same fallback resource, so without XML values the
            // line's thickness in pixels equals its step per frame.
            this.strokeWidth = localTypedArray.getInteger(1, getResources().getInteger(R.integer.k));
            this.speed = localTypedArray.getInteger(2, getResources().getInteger(R.integer.k));
            localTypedArray.recycle();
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
    protected void dispatchDraw(Canvas paramCanvas)
    {
        super.dispatchDraw(paramCanvas);
    }

    /**
     * Scales by the screen's density (dpi over 160), then rounds. Example: 50 dp at density 2.0
     * gives round(50 * 2.0) = 100 px. Because it reads display metrics on every call, onDraw
     * recomputes the pixel sizes each frame.
     */
    public int dpToPx(int paramInt)
    {
        return Math.round(paramInt * (getResources().getDisplayMetrics().density));
    }

    @Override
    protected void onDraw(Canvas paramCanvas)
    {
        super.onDraw(paramCanvas);
        try
        {
            // A CLEAR transfer mode sets every pixel under the shape to transparent, so this paint
            // erases the rectangle area instead of painting a colour onto it.
            Paint localPaint1 = new Paint();
            localPaint1.setAntiAlias(true);
            localPaint1.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            // Corner radii of zero make this a plain rectangle covering startX..startX+width by
            // startY..startY+height in pixels.
            paramCanvas.drawRoundRect(new RectF(this.startX, this.startY, dpToPx(this.blockWidth) + this.startX, dpToPx(this.blockHeight) + this.startY), 0.0F, 0.0F, localPaint1);
            // This second paint draws the line in the configured colour and stroke width, with the
            // default source-over mode.
            Paint localPaint2 = new Paint();
            localPaint2.setColor(this.lineColor);
            localPaint2.setStrokeWidth(this.strokeWidth);
            // f1 is the line position before this frame's move; f2 is the rectangle's bottom edge
            // in pixels.
            float f1 = this.lineY;
            float f2 = this.startY + dpToPx(this.blockHeight);
            // The step is read once into a local so that both the edge test and f3 use the same
            // value.
            int localSpeed = this.speed;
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
            // Trace with startY 100, a bottom edge at 150 and speed 5: lineY rises from 100 in
            // steps to 155, where 155 >= 150 + 5 flips the direction and the next value is 150. It
            // then falls back to 105, where 105 <= 100 + 5 flips it again, so the line keeps
            // moving between 105 and 155. The <= test also turns a line that a resize put back at
            // startY while it was moving up.
            float f3 = localSpeed;
            // Reverse direction at the bottom edge and just below the top edge
            if (f1 >= f2 + f3)
                this.movingDown = true;
            else if (this.lineY <= this.startY + f3)
                this.movingDown = false;
            // The new position is both stored in the field and kept in f5 for drawing; movingDown
            // true subtracts the step, false adds it. If speed is 0 the position never changes and
            // the line stays at startY.
            float f5 = this.lineY = this.movingDown ? this.lineY - this.speed : this.lineY + this.speed;
            float f4 = this.startX;
            // Both endpoints share the new y, giving a horizontal line exactly as wide as the
            // rectangle.
            paramCanvas.drawLine(f4, f5, f4 + dpToPx(this.blockWidth), this.lineY, localPaint2);
            // Requesting another draw from inside onDraw is what keeps the animation running, one
            // speed-sized step per frame.
            invalidate();
        }
        catch (Exception localException1)
        {
            // Any exception during a frame is logged and the frame ends without calling
            // invalidate, so the animation stops until something else causes a redraw.
            SelfCareApp.logException(decode(1474), localException1);
        }
    }

    /**
     * Empty, so any child views are never given a position or size.
     */
    @Override
    protected void onLayout(boolean paramBoolean, int paramInt1, int paramInt2, int paramInt3, int paramInt4)
    {
    }

    @Override
    protected void onMeasure(int paramInt1, int paramInt2)
    {
        // The sizes of the incoming width and height specs, without their mode bits, are reported
        // as the measured dimensions.
        setMeasuredDimension(MeasureSpec.getSize(paramInt1), MeasureSpec.getSize(paramInt2));
    }

    /**
     * Runs whenever the view's size changes, including the first layout, and positions the
     * rectangle that onDraw depends on.
     */
    @Override
    protected void onSizeChanged(int paramInt1, int paramInt2, int paramInt3, int paramInt4)
    {
        try
        {
            // Centres the rectangle horizontally. Integer division truncates before the result is
            // stored as a float. Example: width 1080 and blockWidth 200 dp at density 2.0 gives
            // (1080 - 400) / 2 = 340.
            this.startX = (paramInt1 - dpToPx(this.blockWidth)) / 2;
            // Centres the rectangle vertically in the same way and moves the line back to the top
            // edge, so each resize restarts the sweep from there; movingDown keeps its previous
            // value.
            this.lineY = this.startY = (paramInt2 - dpToPx(this.blockHeight)) / 2;
        }
        catch (Exception localException)
        {
            // If the pixel conversion fails, startX, startY and lineY keep their previous values,
            // which are zero before the first successful call.
            SelfCareApp.logException(decode(1783), localException);
        }
        // Called after the fields are set, so the superclass sees a view whose positions already
        // match the new size.
        super.onSizeChanged(paramInt1, paramInt2, paramInt3, paramInt4);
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
