/*
 * Builds composite data types and maps runtime values to their data types. listType makes a
 * two-field struct that pairs a value of the element type with an image-view map. mappedType makes
 * a union of either a plain constant of that type or such a struct. typeOf classifies a value
 * through a fixed chain of instanceof tests, and isNumericLike checks a type against a fixed set.
 * The class initializer sets STABLE_VERSION to 0 and fills a local name table.
 */
package expr;

import app.cache2.TimestampedHeadList;
import app.effect.ImageMapping;
import app.effect.ImageValue;
import app.effect.ImageView;
import app.imagefx.ui.UiUtilsKt;
import kotlin.Pair;
import linalg.FloatRect;
import linalg.Mat2;
import linalg.Mat3;
import linalg.Mat4;
import linalg.Vec3;
import linalg.Vector2;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public abstract class TypeRegistry {
   public static final int STABLE_VERSION;

   /**
    * Field order is value, then map, and each call creates a new StructType. For example,
    * listType(int) has the fields value: int and map: image view.
    */
   public static final StructType listType(DataType elementType) {
      Pair[] fields = new Pair[2];
      fields[0] = new Pair("value", elementType);
      ImageViewType mapType = ImageViewType.INSTANCE;
      fields[1] = new Pair("map", mapType);
      List list = UiUtilsKt.listOfNonNull(fields);
      return new StructType(list);
   }

   /**
    * The mapped variant reuses listType, so mappedType(double) is a union of constant: double and
    * mapped: {value: double, map: image view}.
    */
   public static final UnionType mappedType(DataType valueType) {
      Pair[] variants = new Pair[2];
      variants[0] = new Pair("constant", valueType);
      StructType mapped = listType(valueType);
      variants[1] = new Pair("mapped", mapped);
      List list = UiUtilsKt.listOfNonNull(variants);
      return new UnionType(list);
   }

   public static final DataType typeOf(Object value) {
      DataType type;
      // Tests run from top to bottom and the first match wins, so a value that matches several
      // tests gets the earliest type. Null matches none of them and falls through to any.
      if (value instanceof DataType) {
         type = TypeType.INSTANCE;
      } else if (value instanceof UnspecifiedValue) {
         type = UnspecifiedType.instance;
      } else if (value instanceof Boolean) {
         type = BooleanType.INSTANCE;
      } else if (value instanceof Integer) {
         type = IntType.INSTANCE;
      } else if (value instanceof Float) {
         type = FloatType.INSTANCE;
      } else if (value instanceof Double) {
         type = DoubleType.instance;
      } else if (value instanceof NameKey) {
         type = SymbolType.INSTANCE;
      } else if (value instanceof String) {
         type = StringType.INSTANCE;
      } else if (value instanceof ImageValue) {
         type = ImageType.INSTANCE;
      } else if (value instanceof ImageView) {
         type = ImageViewType.INSTANCE;
      } else if (value instanceof FunctionDef) {
         type = ProcedureType.INSTANCE;
      } else if (value instanceof List) {
         type = new ArrayType(AnyType.INSTANCE);
      } else if (value instanceof TimestampedHeadList) {
         type = new ListType(AnyType.INSTANCE);
      } else if (value instanceof ImageMapping) {
         type = new MappedType(AnyType.INSTANCE);
      } else if (value instanceof Color2) {
         type = RgbaType.instance;
      } else if (value instanceof Vector2) {
         type = Vec2Type.INSTANCE;
      } else if (value instanceof Vec3) {
         type = Vec3Type.INSTANCE;
      } else if (value instanceof FloatRect) {
         type = Vec4Type.INSTANCE;
      } else if (value instanceof Mat2) {
         type = Mat2Type.INSTANCE;
      } else if (value instanceof Mat3) {
         type = Mat3Type.INSTANCE;
      } else if (value instanceof Mat4) {
         type = Mat4Type.INSTANCE;
      } else if (value instanceof ReadOnlyParamMap) {
         // A parameter map reports the type it carries instead of a fixed one.
         type = ((ReadOnlyParamMap) value).type;
      } else {
         // Any other value, such as a Long, maps to AnyType.
         type = AnyType.INSTANCE;
      }

      return type;
   }

   public static final boolean isNumericLike(DataType type) {
      // True only for these five types, compared with Objects.equals; IntType, for example, gives
      // false.
      return Objects.equals(type, ImageType.INSTANCE) || Objects.equals(type, ImageViewType.INSTANCE) || Objects.equals(type, ImageViewType2.instance) || Objects.equals(type, OptionalValueSignature.INSTANCE) || Objects.equals(type, OptionalValueSignatureAlt.INSTANCE);
   }

   static {
      // STABLE_VERSION is assigned here instead of inline, so Java does not treat it as a
      // compile-time constant.
      STABLE_VERSION = 0;
      // Builds a name-to-type table that is not kept afterwards
      Map map = new LinkedHashMap<>();
      // Keys are each type's toString, for example "any" for AnyType. If two types printed the
      // same text, only the later one would be kept.
      AnyType anyType = AnyType.INSTANCE;
      map.put(anyType.toString(), anyType);
      TypeType typeType = TypeType.INSTANCE;
      map.put(typeType.toString(), typeType);
      UnspecifiedType unspecifiedType = UnspecifiedType.instance;
      map.put(unspecifiedType.toString(), unspecifiedType);
      BooleanType booleanType = BooleanType.INSTANCE;
      map.put(booleanType.toString(), booleanType);
      IntType intType = IntType.INSTANCE;
      map.put(intType.toString(), intType);
      FloatType floatType = FloatType.INSTANCE;
      map.put(floatType.toString(), floatType);
      DoubleType doubleType = DoubleType.instance;
      map.put(doubleType.toString(), doubleType);
      SymbolType symbolType = SymbolType.INSTANCE;
      map.put(symbolType.toString(), symbolType);
      StringType stringType = StringType.INSTANCE;
      map.put(stringType.toString(), stringType);
      ImageType imageType = ImageType.INSTANCE;
      map.put(imageType.toString(), imageType);
      ImageViewType imageViewType = ImageViewType.INSTANCE;
      map.put(imageViewType.toString(), imageViewType);
      ProcedureType procedureType = ProcedureType.INSTANCE;
      map.put(procedureType.toString(), procedureType);
      RgbaType rgbaType = RgbaType.instance;
      map.put(rgbaType.toString(), rgbaType);
      Vec2Type vec2Type = Vec2Type.INSTANCE;
      map.put(vec2Type.toString(), vec2Type);
      Vec3Type vec3Type = Vec3Type.INSTANCE;
      map.put(vec3Type.toString(), vec3Type);
      Vec4Type vec4Type = Vec4Type.INSTANCE;
      map.put(vec4Type.toString(), vec4Type);
      Mat2Type mat2Type = Mat2Type.INSTANCE;
      map.put(mat2Type.toString(), mat2Type);
      Mat3Type mat3Type = Mat3Type.INSTANCE;
      map.put(mat3Type.toString(), mat3Type);
      Mat4Type mat4Type = Mat4Type.INSTANCE;
      map.put(mat4Type.toString(), mat4Type);
   }
}
