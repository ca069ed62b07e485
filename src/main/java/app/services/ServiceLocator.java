/*
 * Static helpers that each return what ApiFactory.createApi produces for one API interface,
 * passing the IO dispatcher and the same argument 28, cast to that interface. The class is
 * abstract and leaves the Factory contract to subclasses.
 */
package app.services;

import app.acs.AcsRequestContext;

import app.acs.AcsUnitApiRepository;

import kotlinx.coroutines.Dispatchers;

import api.factory.ApiFactory;

import app.metadata.AnalyticsTracker;

import dagger.internal.Factory;

public abstract class ServiceLocator implements Factory {

    public static AcsRequestContext loadListener() {
        return (AcsRequestContext) ApiFactory.createApi(AcsRequestContext.class, Dispatchers.getIO(), 28);
    }
    public static AcsUnitApiRepository loadRequestHandler() {
        return (AcsUnitApiRepository) ApiFactory.createApi(AcsUnitApiRepository.class, Dispatchers.getIO(), 28);
    }

    public static AnalyticsTracker loadDecoder() {
        return (AnalyticsTracker) ApiFactory.createApi(AnalyticsTracker.class, Dispatchers.getIO(), 28);
    }
}
