/*
 * Provider type that declares no members beyond those it inherits from ProviderBase.
 */
package unnamed;

public interface ConfigProvider extends ProviderBase {

}
