/*
 * Contract with one method that accepts an m_2 handler for registration.
 */
package crash.breadcrumbs;

import q6.m_2;

public interface BreadcrumbRegistrar {
    void register(m_2 delegate);
}
