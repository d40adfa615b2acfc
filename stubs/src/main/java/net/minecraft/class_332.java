// Stand-in for Minecraft's class_332 (DrawContext): paints into an image with java.awt under the
// Matrix3x2fStack transform and the scissor, and keeps what it drew: fills and texts in screen pixels, and
// the textures it could not find. The world behind is a plain sky colour, and items are drawn as a plain
// placeholder square.
package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.imageio.ImageIO;
import org.joml.Matrix3x2fStack;

/**
 * Each call paints at once, while the game's DrawContext records elements and draws them in a
 * later pass.
 */
public class class_332 {
    public record Fill(int x1, int y1, int x2, int y2, int color) { }
    public record Text(String text, int x, int y, int color) { }

    private static final Font FONT = new Font(Font.MONOSPACED, Font.PLAIN, 10);
    private static final Map<class_2960, BufferedImage> TEXTURES = new HashMap<>();
    public final int width, height;
    public final BufferedImage image;
    public final List<Fill> fills = new ArrayList<>();
    public final List<Text> texts = new ArrayList<>();
    public final Set<class_2960> missingTextures = new LinkedHashSet<>();
    private final Graphics2D g;
    private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);
    private final Deque<Rectangle> scissors = new ArrayDeque<>();

    public class_332(int width, int height) {
        this.width = width;
        this.height = height;
        this.image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        this.g = image.createGraphics();
        g.setFont(FONT);
        g.setColor(new Color(0x6A8FC8));
        g.fillRect(0, 0, width, height);
    }

    public Matrix3x2fStack method_51448() {
        return matrices;
    }

    private AffineTransform transform() {
        return new AffineTransform(matrices.m00, matrices.m01, matrices.m10, matrices.m11, matrices.m20, matrices.m21);
    }

    /** The rectangle in screen pixels, as the current transform places it. */
    private Rectangle toScreen(int x1, int y1, int x2, int y2) {
        Rectangle2D r = transform().createTransformedShape(new Rectangle(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1))).getBounds2D();
        return new Rectangle((int) Math.round(r.getX()), (int) Math.round(r.getY()), (int) Math.round(r.getWidth()), (int) Math.round(r.getHeight()));
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        Rectangle r = toScreen(x1, y1, x2, y2);
        if (visible(r)) fills.add(new Fill(r.x, r.y, r.x + r.width, r.y + r.height, color));
        g.setTransform(transform());
        g.setColor(new Color(color, true));
        g.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    /** Draws nothing for a colour whose alpha is 0, as the game does. */
    public void method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        if ((color >>> 24) == 0) return;
        String plain = class_327.strip(text);
        Rectangle at = toScreen(x, y, x, y);
        if (visible(at)) texts.add(new Text(plain, at.x, at.y, color));
        g.setTransform(transform());
        if (shadow) {
            g.setColor(new Color((color & 0xFF000000) | ((color & 0xFCFCFC) >> 2), true));
            g.drawString(plain, x + 1, y + 9);
        }
        g.setColor(new Color(color, true));
        g.drawString(plain, x, y + 8);
    }

    public void method_25303(class_327 textRenderer, String text, int x, int y, int color) {
        method_51433(textRenderer, text, x, y, color, true);
    }

    public void method_25300(class_327 textRenderer, String text, int centerX, int y, int color) {
        method_51433(textRenderer, text, centerX - textRenderer.method_1727(text) / 2, y, color, true);
    }

    public void method_51427(class_1799 stack, int x, int y) {
        if (stack.method_7960()) return;
        // The game draws the item's model; here a square whose colour comes from the item id's
        // hash, so the same item always gets the same colour.
        method_25294(x + 1, y + 1, x + 15, y + 15, 0xFF000000 | (stack.getItem().id.hashCode() & 0x7F7F7F) | 0x404040);
    }

    /** Draws the texture at assets/NAMESPACE/PATH on the classpath; a missing one is printed and drawn magenta. */
    public void method_25290(RenderPipeline pipeline, class_2960 id, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        BufferedImage texture = TEXTURES.computeIfAbsent(id, class_332::load);
        if (texture == null) {
            if (missingTextures.add(id)) System.out.println("[render] missing texture " + id);
            // The game draws its missing-texture pattern instead of a flat magenta fill.
            method_25294(x, y, x + width, y + height, 0xFFFF00FF);
            return;
        }
        float sx = texture.getWidth() / (float) textureWidth, sy = texture.getHeight() / (float) textureHeight;
        g.setTransform(transform());
        g.drawImage(texture, x, y, x + width, y + height, (int) (u * sx), (int) (v * sy), (int) ((u + width) * sx), (int) ((v + height) * sy), null);
    }

    private static BufferedImage load(class_2960 id) {
        try (InputStream in = class_332.class.getClassLoader().getResourceAsStream("assets/" + id.method_12836() + "/" + id.method_12832())) {
            return in == null ? null : ImageIO.read(in);
        } catch (IOException e) {
            return null;
        }
    }

    private boolean visible(Rectangle r) {
        return scissors.isEmpty() || scissors.peek().intersects(new Rectangle(r.x, r.y, Math.max(1, r.width), Math.max(1, r.height)));
    }

    /** Later drawing stays inside this rectangle, and inside any scissor already set. */
    public void method_44379(int x1, int y1, int x2, int y2) {
        Rectangle r = toScreen(x1, y1, x2, y2);
        if (!scissors.isEmpty()) r = r.intersection(scissors.peek());
        scissors.push(r);
        g.setTransform(new AffineTransform());
        g.setClip(r);
    }

    public void method_44380() {
        scissors.pop();
        g.setTransform(new AffineTransform());
        g.setClip(scissors.peek());
    }
}
