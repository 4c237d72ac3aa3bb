// Stand-in for the ECC VectorTileEncoder (no.ecc.vectortile, only on the maker's repository / JitPack),
// handing on to the served io.github.sebasbaumh:mapbox-vector-tile-java to write Mapbox Vector Tiles.
// Geometries come in tile coordinates (0..extent, or 0..256 when autoScale scales them to the
// extent) and are clipped to the tile plus clipBuffer on each side; attributes become feature tags.
package no.ecc.vectortile;

import io.github.sebasbaumh.mapbox.vectortile.adapt.jts.MvtEncoder;
import io.github.sebasbaumh.mapbox.vectortile.adapt.jts.UserDataKeyValueMapConverter;
import io.github.sebasbaumh.mapbox.vectortile.adapt.jts.model.JtsLayer;
import io.github.sebasbaumh.mapbox.vectortile.adapt.jts.model.JtsMvt;
import io.github.sebasbaumh.mapbox.vectortile.build.MvtLayerParams;

import org.locationtech.jts.geom.Envelope;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.util.AffineTransformation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class VectorTileEncoder {
    private final int extent;
    private final boolean autoScale;
    private final Geometry clipBox;
    private final Map<String, List<Geometry>> layers = new LinkedHashMap<>();

    public VectorTileEncoder(int extent, int clipBuffer, boolean autoScale) {
        this.extent = extent;
        this.autoScale = autoScale;
        Envelope box = new Envelope(-clipBuffer, extent + clipBuffer, -clipBuffer, extent + clipBuffer);
        this.clipBox = new org.locationtech.jts.geom.GeometryFactory().toGeometry(box);
    }

    public void addFeature(String layerName, Map<String, ?> attributes, Geometry geometry) {
        if (geometry == null || geometry.isEmpty()) return;
        Geometry g = geometry;
        if (autoScale) {
            double scale = extent / 256.0;
            g = AffineTransformation.scaleInstance(scale, scale).transform(g);
        }
        if (!clipBox.getEnvelopeInternal().contains(g.getEnvelopeInternal())) {
            g = clipBox.intersection(g);
            if (g.isEmpty()) return;
        } else if (g == geometry) {
            g = g.copy();
        }
        g.setUserData(attributes);
        layers.computeIfAbsent(layerName, k -> new ArrayList<>()).add(g);
    }

    public byte[] encode() {
        List<JtsLayer> jtsLayers = new ArrayList<>();
        for (Map.Entry<String, List<Geometry>> e : layers.entrySet()) {
            jtsLayers.add(new JtsLayer(e.getKey(), e.getValue(), extent));
        }
        return MvtEncoder.encode(new JtsMvt(jtsLayers), new MvtLayerParams(extent), new UserDataKeyValueMapConverter());
    }
}
