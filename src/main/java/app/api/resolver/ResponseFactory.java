/*
 * Declares a single method that builds a Q_2 response from a C_2 request.
 */
package app.api.resolver;

import B6.C_2;

import v6.Q_2;

public interface ResponseFactory {
    Q_2 createResponse(C_2 request);
}
