// The Hprose side of the replacement server: one method table per RPC path, each call answered with the JSON text that the app's RpcInterceptor hands on to Gson.
package server;

import hprose.common.HproseMethods;
import hprose.server.HproseService;
import hprose.server.ServiceContext;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

final class Rpc extends HproseService {

    interface Op {
        String call(Args args);
    }

    private final Map<String, Path> paths = new HashMap<>();

    Rpc() {
        // An unknown operation is answered at once, not after Hprose's default delay.
        setErrorDelay(0);
    }

    /** Answers the operation that the _method header names on a path. */
    void on(String path, String method, Op op) {
        paths.computeIfAbsent(path.toLowerCase(Locale.US), Path::new).ops.put(method.toLowerCase(Locale.US), op);
    }

    boolean handles(String path) {
        return paths.containsKey(path.toLowerCase(Locale.US));
    }

    byte[] handle(String path, byte[] request) throws Exception {
        CompletableFuture<ByteBuffer> reply = new CompletableFuture<>();
        handle(ByteBuffer.wrap(request), paths.get(path.toLowerCase(Locale.US)).methods, new ServiceContext(this) {
        }).done(reply::complete, reply::completeExceptionally);
        ByteBuffer buffer = reply.get();
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        return bytes;
    }

    /** The operations of one path, reached through Hprose's missing-method hook (public for its reflection). */
    public static final class Path {
        final String path;
        final Map<String, Op> ops = new HashMap<>();
        final HproseMethods methods = new HproseMethods();

        Path(String path) {
            this.path = path;
            try {
                methods.addMissingMethod("call", this);
            } catch (NoSuchMethodException e) {
                throw new IllegalStateException(e);
            }
        }

        public Object call(String name, Object[] args) {
            Op op = ops.get(name.toLowerCase(Locale.US));
            System.out.println("[server] rpc " + path + " " + name + " " + Store.json(args));
            if (op == null) {
                throw new UnsupportedOperationException("no operation " + name + " on " + path);
            }
            return op.call(new Args(args));
        }
    }

    /** One call's positional arguments: the app's query values, JSON maps and lists already parsed. */
    static final class Args {
        private final Object[] values;

        Args(Object[] values) {
            this.values = values == null ? new Object[0] : values;
        }

        int size() {
            return values.length;
        }

        Object get(int i) {
            return i < values.length ? values[i] : null;
        }

        String s(int i) {
            return Store.str(get(i));
        }

        int n(int i, int orElse) {
            return Store.number(get(i), orElse);
        }

        /** A map argument; a map that travelled as Java's "{k=v, k2=v2}" text is read back too. */
        @SuppressWarnings("unchecked")
        Map<String, Object> map(int i) {
            Object value = get(i);
            Map<String, Object> map = new LinkedHashMap<>();
            if (value instanceof Map) {
                for (Map.Entry<Object, Object> entry : ((Map<Object, Object>) value).entrySet()) {
                    map.put(String.valueOf(entry.getKey()), entry.getValue());
                }
            } else if (value instanceof String && ((String) value).startsWith("{")) {
                String text = ((String) value).substring(1, ((String) value).length() - 1);
                for (String pair : text.split(", ")) {
                    int equals = pair.indexOf('=');
                    if (equals > 0) {
                        map.put(pair.substring(0, equals).trim(), pair.substring(equals + 1));
                    }
                }
            }
            return map;
        }

        /** The first map among the arguments, for operations that take it in varying places. */
        Map<String, Object> firstMap() {
            for (int i = 0; i < values.length; i++) {
                if (values[i] instanceof Map || (values[i] instanceof String && ((String) values[i]).startsWith("{"))) {
                    return map(i);
                }
            }
            return new LinkedHashMap<>();
        }

        /** Arguments from..to-1 as one flat list: the app's arrays arrive as repeated values or one list. */
        List<Object> flat(int from, int to) {
            List<Object> list = new ArrayList<>();
            for (int i = from; i < Math.min(to, values.length); i++) {
                if (values[i] instanceof Collection) {
                    list.addAll((Collection<?>) values[i]);
                } else if (values[i] instanceof Object[]) {
                    list.addAll(java.util.Arrays.asList((Object[]) values[i]));
                } else {
                    list.add(values[i]);
                }
            }
            return list;
        }
    }
}
