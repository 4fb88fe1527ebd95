// Stand-in for the repackaged fliptables converters (package fliptables; Maven Central serves com.jakewharton.fliptables, which draws the table): one row per item, one column per chosen getter.
package fliptables;

import com.jakewharton.fliptables.FlipTable;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Pattern;

public final class FlipTableConverters {
    private FlipTableConverters() {
    }

    /**
     * Columns are the public no-argument getters of rowType whose names match getters (all when
     * null), less those marked @Filter, in name order; headers names them (the getter names when
     * null).
     */
    public static <T> String fromIterable(Iterable<T> rows, Class<T> rowType, String[] headers, Pattern getters) {
        List<Method> columns = new ArrayList<>();
        for (Method method : rowType.getMethods()) {
            if (method.getParameterTypes().length != 0 || method.getReturnType() == void.class
                    || method.getDeclaringClass() == Object.class || method.isAnnotationPresent(Filter.class)) continue;
            if (getters != null ? getters.matcher(method.getName()).matches() : method.getName().startsWith("get")) {
                columns.add(method);
            }
        }
        columns.sort(Comparator.comparing(Method::getName));
        if (headers == null) {
            headers = new String[columns.size()];
            for (int i = 0; i < headers.length; i++) headers[i] = columns.get(i).getName();
        }
        List<String[]> data = new ArrayList<>();
        for (T row : rows) {
            String[] cells = new String[columns.size()];
            for (int i = 0; i < cells.length; i++) {
                try {
                    cells[i] = String.valueOf(columns.get(i).invoke(row));
                } catch (ReflectiveOperationException e) {
                    cells[i] = e.getClass().getSimpleName();
                }
            }
            data.add(cells);
        }
        return FlipTable.of(Arrays.copyOf(headers, headers.length), data.toArray(new String[0][]));
    }
}
