// Written in flatc's Java style (flatbuffers-java 23.5.26) for the TH.Terrain schema the callers use:
// table Line { points:[Point]; }. Accessors carry the get- names the callers read.

package TH.Terrain;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;
import java.nio.ByteBuffer;

@SuppressWarnings("unused")
public final class Line extends Table {
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public Line __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public TH.Terrain.Point points(int j) { return points(new TH.Terrain.Point(), j); }
  /**
   * Points are stored inline as 24-byte structs, so the j-th one starts at the vector start plus
   * j*24, with no indirection as in Geometry.lines.
   */
  public TH.Terrain.Point points(TH.Terrain.Point obj, int j) { int o = __offset(4); return o != 0 ? obj.__assign(__vector(o) + j * 24, bb) : null; }
  public int getPointsLength() { int o = __offset(4); return o != 0 ? __vector_len(o) : 0; }

  /**
   * pointsOffset must be a finished points vector, created before this call opens the table.
   */
  public static int createLine(FlatBufferBuilder builder,
      int pointsOffset) {
    builder.startTable(1);
    Line.addPoints(builder, pointsOffset);
    return Line.endLine(builder);
  }

  public static void startLine(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addPoints(FlatBufferBuilder builder, int pointsOffset) { builder.addOffset(0, pointsOffset, 0); }
  /**
   * The elements are 24 bytes with 8-byte alignment for the doubles. After this call the caller
   * adds numElems points with Point.createPoint, last one first, then ends the vector.
   */
  public static void startPointsVector(FlatBufferBuilder builder, int numElems) { builder.startVector(24, numElems, 8); }
  public static int endLine(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }
}
