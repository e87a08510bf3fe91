/*
 * Holds a ServiceEntry and a ServiceConfig together in final fields set once by the constructor.
 */
package app.core;

public final class ServicePair {
    public final ServiceEntry serviceInfo;
    public final ServiceConfig serviceConfig;

    public ServicePair(ServiceEntry service, ServiceConfig validationWrapper) {
        this.serviceInfo = service;
        this.serviceConfig = validationWrapper;
    }
}
