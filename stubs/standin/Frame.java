// Stand-in host for Minecraft 1.19.2 (not its code): what one client frame drew.
package standin;

import java.util.ArrayList;
import java.util.List;

public final class Frame {

    public record Vertex(float x, float y, float z, int red, int green, int blue, int alpha, int light) {}

    /** layer: the overlay id, or the render type, that drew the quad. */
    public record Quad(String layer, List<Vertex> vertices) {}

    private static Frame current = new Frame();

    public final List<Quad> quads = new ArrayList<>();
    public final List<String> texts = new ArrayList<>();
    public float[] fog;
    public float yaw, pitch;
    /** Who is drawing now. */
    public String layer = "";

    public static Frame current() { return current; }

    public static Frame begin() {
        return current = new Frame();
    }

    /** Adds the vertices, four to a quad, as drawn by the current layer. */
    public void add(List<Vertex> vertices) {
        for (int i = 0; i + 4 <= vertices.size(); i += 4) quads.add(new Quad(layer, vertices.subList(i, i + 4)));
    }

    /** The quads drawn by the layer whose name ends with name. */
    public List<Quad> quads(String name) {
        return quads.stream().filter(quad -> quad.layer.endsWith(name)).toList();
    }
}
