/*
 * Renders Kotlin lambdas to strings through a ReflectionFactory chosen once, when the object
 * initialises. The kotlin-reflect implementation is used when that class loads and casts;
 * otherwise the plain ReflectionFactory is used.
 */
package reflect

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.ReflectionFactory
import kotlin.reflect.KClass

/**
 * Provides a way to render Kotlin lambdas to string.
 */
object LambdaRenderer {

    /**
     * Only these four exceptions fall back to the plain factory. Anything else thrown while
     * loading or constructing the class propagates out of initialisation.
     */
    private val factory: ReflectionFactory =
        try {
            Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance()
                    as ReflectionFactory
        } catch (e: ClassCastException) {
            ReflectionFactory()
        } catch (e: ClassNotFoundException) {
            ReflectionFactory()
        } catch (e: InstantiationException) {
            ReflectionFactory()
        } catch (e: IllegalAccessException) {
            ReflectionFactory()
        }

    private val emptyArray = emptyArray<KClass<*>>()

    fun renderLambdaToString(lambda: Lambda<*>): String {
        // The output depends on which factory was chosen above.
        return factory.renderLambdaToString(lambda)
    }
}
