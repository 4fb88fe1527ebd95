// Stand-in for the repackaged fliptables converters (package fliptables; Maven Central serves com.jakewharton.fliptables): marks a getter that tables leave out.
package fliptables;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Filter {
}
