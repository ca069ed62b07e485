/*
 * Holds an ad error's numeric code and message as a controller state value, compared by content
 * rather than identity.
 */
package ads.ima;

import app.reflect.JavaTypeUtils;

public final class AdErrorState extends ImaState {

        public final int code;

        public final String message;

        public AdErrorState(int i, String str) {
            this.code = i;
            this.message = str;
        }

        @Override // app.reflect.JavaTypeUtils
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AdErrorState)) {
                return false;
            }
            AdErrorState adErrorState = (AdErrorState) obj;
            if (this.code != adErrorState.code) {
                return false;
            }
            // Two states are equal only when both code and message match; messages compare
            // null-safely.
            return JavaTypeUtils.equalsNullSafe(this.message, adErrorState.message);
        }

        @Override // app.reflect.JavaTypeUtils
        public final int hashCode() {
            // Equal states give equal hashes: the code times 31 plus the message hash.
            return this.message.hashCode() + (Integer.hashCode(this.code) * 31);
        }

        @Override // app.reflect.JavaTypeUtils
        public final String toString() {
            int i = this.code;
            String str = this.message;
            // For code 7 and message A this yields Error(code=7, msg=A).
            return "Error(code=" + i + ", msg=" + str + ")";
        }
    }
