/*
 * Two-way converter that pairs a deserialized type with a serialized storage type.
 */
package air.com.llingo.activeandroid.serializer;

public abstract class TypeSerializer {
	public abstract Class<?> getDeserializedType();

	public abstract Class<?> getSerializedType();

	public abstract Object serialize(Object data);

	public abstract Object deserialize(Object data);
}
