// Written in flatc's Java style (flatbuffers-java 23.5.26) for the TH.Terrain schema the callers use:
// table Geometry { lines:[Line]; id:string; graphicTypeCode:byte; showProperty:string; textSize:double;
// textRotation:double; layerCode:string; layerGroup:string; color:string; layerId:string; }
// (root_type Geometry). Accessors carry the get- names the callers read.

package TH.Terrain;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class Geometry extends Table {
  public static Geometry getRootAsGeometry(ByteBuffer _bb) { return getRootAsGeometry(_bb, new Geometry()); }
  /**
   * The first four bytes at the buffer's position give the root table's offset from that position.
   * The caller's buffer is switched to little-endian order.
   */
  public static Geometry getRootAsGeometry(ByteBuffer _bb, Geometry obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  /**
   * __assign lets one Geometry object be reused for successive tables without allocating.
   */
  public Geometry __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public TH.Terrain.Line lines(int j) { return lines(new TH.Terrain.Line(), j); }
  /**
   * Vtable slot 4 is field 0. The vector holds 4-byte offsets, and __indirect follows the j-th one
   * to its Line. j is not checked, so it must be below getLinesLength(); the result is null when
   * the field is absent.
   */
  public TH.Terrain.Line lines(TH.Terrain.Line obj, int j) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o) + j * 4), bb) : null; }
  public int getLinesLength() { int o = __offset(4); return o != 0 ? __vector_len(o) : 0; }
  /**
   * String fields read as null when absent, and scalar fields read as 0 or 0.0.
   */
  public String getId() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public byte getGraphicTypeCode() { int o = __offset(8); return o != 0 ? bb.get(o + bb_pos) : 0; }
  public String getShowProperty() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public double getTextSize() { int o = __offset(12); return o != 0 ? bb.getDouble(o + bb_pos) : 0.0; }
  public double getTextRotation() { int o = __offset(14); return o != 0 ? bb.getDouble(o + bb_pos) : 0.0; }
  public String getLayerCode() { int o = __offset(16); return o != 0 ? __string(o + bb_pos) : null; }
  public String getLayerGroup() { int o = __offset(18); return o != 0 ? __string(o + bb_pos) : null; }
  public String getColor() { int o = __offset(20); return o != 0 ? __string(o + bb_pos) : null; }
  public String getLayerId() { int o = __offset(22); return o != 0 ? __string(o + bb_pos) : null; }

  /**
   * Strings and vectors must be created before startGeometry, then the add methods called, then
   * endGeometry, because the builder cannot nest objects inside an open table.
   */
  public static void startGeometry(FlatBufferBuilder builder) { builder.startTable(10); }
  /**
   * The field index n maps to vtable offset 4 + 2n in the accessors; for example, index 4
   * (textSize) is read at offset 12.
   */
  public static void addLines(FlatBufferBuilder builder, int linesOffset) { builder.addOffset(0, linesOffset, 0); }
  /**
   * Offsets are added from last to first because the builder writes back to front, so data[0] ends
   * up first in the vector.
   */
  public static int createLinesVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static void addId(FlatBufferBuilder builder, int idOffset) { builder.addOffset(1, idOffset, 0); }
  /**
   * A value equal to the default is not stored unless the builder forces defaults; the reader
   * returns 0 for it either way.
   */
  public static void addGraphicTypeCode(FlatBufferBuilder builder, byte graphicTypeCode) { builder.addByte(2, graphicTypeCode, 0); }
  public static void addShowProperty(FlatBufferBuilder builder, int showPropertyOffset) { builder.addOffset(3, showPropertyOffset, 0); }
  public static void addTextSize(FlatBufferBuilder builder, double textSize) { builder.addDouble(4, textSize, 0.0); }
  public static void addTextRotation(FlatBufferBuilder builder, double textRotation) { builder.addDouble(5, textRotation, 0.0); }
  public static void addLayerCode(FlatBufferBuilder builder, int layerCodeOffset) { builder.addOffset(6, layerCodeOffset, 0); }
  public static void addLayerGroup(FlatBufferBuilder builder, int layerGroupOffset) { builder.addOffset(7, layerGroupOffset, 0); }
  public static void addColor(FlatBufferBuilder builder, int colorOffset) { builder.addOffset(8, colorOffset, 0); }
  public static void addLayerId(FlatBufferBuilder builder, int layerIdOffset) { builder.addOffset(9, layerIdOffset, 0); }
  public static int endGeometry(FlatBufferBuilder builder) {
    // The returned offset is what a caller passes to the builder's finish or stores in a vector.
    int o = builder.endTable();
    return o;
  }
}
