/*
 * Immutable value holding an id, display name, extension string and MIME type for one encoding
 * format, with equals, hashCode and toString covering all four fields.
 */
package app.effects2;

public final class EncodingFormat {
	public final String id;
	public final String displayName;
	public final String extensionString;
	public final String mimeType;

	public EncodingFormat(String id, String displayName, String extensionString, String mimeType) {
		this.id = id;
		this.displayName = displayName;
		this.extensionString = extensionString;
		this.mimeType = mimeType;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof EncodingFormat o2)) return false;
		return n6.b_2.u(id, o2.id)
			&& n6.b_2.u(displayName, o2.displayName)
			&& n6.b_2.u(extensionString, o2.extensionString)
			&& n6.b_2.u(mimeType, o2.mimeType);
	}

	@Override
	public int hashCode() {
		// hashCode is called directly on each field, so it requires all four fields to be
		// non-null. The fields are combined in declaration order with the multiplier 31.
		int result = id.hashCode();
		result = 31 * result + displayName.hashCode();
		result = 31 * result + extensionString.hashCode();
		result = 31 * result + mimeType.hashCode();
		return result;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		return sb.append("EncodingFormat(id=").append(id)
			.append(", displayName=").append(displayName)
			.append(", extensionString=").append(extensionString)
			.append(", mimeType=").append(mimeType)
			.append(')').toString();
	}
}
