/*
 * Single-method hook that maps one LoadRequest to a possibly different one.
 */
package unnamed;

public interface Interceptor {
  LoadRequest transform(LoadRequest loader);
}
