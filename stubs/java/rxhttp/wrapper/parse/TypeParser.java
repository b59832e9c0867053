/*
 * Stand-in for RxHttp's TypeParser (not served here): a response parser that knows the type
 * arguments it parses into, either given or read from its subclass's generic superclass.
 */
package rxhttp.wrapper.parse;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class TypeParser<T> {
    protected Type[] types;

    protected TypeParser() {
        types = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments();
    }

    public TypeParser(Type type) {
        types = new Type[]{type};
    }

    public abstract T onParse(okhttp3.Response response) throws IOException;
}
