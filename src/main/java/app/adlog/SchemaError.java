/*
 * Schema error payload: a PlayerError with the message "schemaError" whose error code is always
 * "9404". Every instance is therefore equal to every other and they all share one hash code.
 */
package app.adlog;

import app.layout.filter.PlayerError;
import logic.LogicKt;

public final class SchemaError extends PlayerError {
   public final String adErrorCode;

   public SchemaError() {
      super("schemaError");
      this.adErrorCode = "9404";
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SchemaError)) {
         return false;
      } else {
         SchemaError schemaError = (SchemaError)other;
         Object code = this.adErrorCode;
         Object otherCode = schemaError.adErrorCode;
         return LogicKt.equalsNullSafe(code, otherCode);
      }
   }

   public final int hashCode() {
      return this.adErrorCode.hashCode();
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder("SchemaError(adErrorCode=");
      builder.append(this.adErrorCode).append(")");
      return builder.toString();
   }
}
