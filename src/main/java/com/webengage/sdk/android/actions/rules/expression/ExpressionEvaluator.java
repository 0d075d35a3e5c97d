/*
 * Turns infix rule expressions into values in two steps. tokenize runs the shunting-yard method
 * over tokens from Tokenizer and produces a postfix (RPN) list. evaluateRpn then walks that list
 * with a stack, applying registered binary operators and functions and resolving every other token
 * through the ValueResolver. One shared instance holds the operator, function and variable tables,
 * which are filled with defaults at construction and can be extended through addOperator and
 * addFunction. Each BinaryOperator's precedence and associativity decide the pop order in
 * tokenize, while evaluateRpn relies only on the resulting token order.
 */
package com.webengage.sdk.android.actions.rules.expression;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

public class ExpressionEvaluator {

    private final Map<String, BinaryOperator> binaryOperators = new HashMap<>();
    private final Map<String, Function> functions = new HashMap<>();
    /**
     * Checked first in evaluateRpn, so a token that names a variable wins over an operator,
     * function or literal with the same text.
     */
    private final Map<String, ValueHolder> variables = new HashMap<>();
    /**
     * Receives every token that is not a variable, operator or function, after escapeBackslashes
     * has halved its backslash runs.
     */
    private ValueResolver resolver = new DefaultValueResolver();

    // Singleton pattern.
    private volatile static ExpressionEvaluator instance;

    // Singleton access.
    public static ExpressionEvaluator getInstance() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // instance, and the second check stops two threads that both saw null from each building
        // one.
        if (instance == null) {
            synchronized (ExpressionEvaluator.class) {
                if (instance == null) {
                    instance = new ExpressionEvaluator();
                }
            }
        }

        return instance;
    }

    // Private constructor.
    private ExpressionEvaluator() {
        registerDefaultOperators();
    }

    private void registerDefaultOperators() {
        // Negation is a function rather than an operator, so it applies to the bracketed group
        // after it; a missing or null argument yields false.
        addFunction( new Function( "!" ) {//NOT
            @Override
            public Object apply( final List<Object> args ) {
                if ( args.size() == 0 || args.get( 0 ) == null )
                    return false;
                return !( (Boolean) args.get( 0 ) );
            }
        } );

        // Lowest possible precedence, so a comma pops every pending operator inside its bracket.
        // Chained commas flatten into one list, e.g. 1, 2, 3 gives [1, 2] then [1, 2, 3], which
        // evaluateRpn hands to a function as its argument list.
        addOperator( new BinaryOperator( ",", Integer.MIN_VALUE ) {
            @Override
            public Object apply( final Object arg0, final Object arg1 ) {
                List<Object> l = new ArrayList<>();
                if ( arg0 instanceof Collection )
                    l.addAll( (Collection<?>) arg0 );
                else
                    l.add( arg0 );

                if ( arg1 instanceof Collection )
                    l.addAll( (Collection<?>) arg1 );
                else
                    l.add( arg1 );

                return l;
            }
        } );

        // Comparisons run on double values, so Integer 5 >= Double 5.0 is true; a null side gives
        // false.
        addOperator( new BinaryOperator( ">=", 100 ) {//GREATER THAN EQUAL
            @Override
            public Object apply( final Object arg0, final Object arg1 ) {
                if ( arg0 == null || arg1 == null )
                    return false;
                return Double.compare( ( (Number) arg0 ).doubleValue(), ( (Number) arg1 ).doubleValue() ) >= 0;
            }
        } );

        addOperator( new BinaryOperator( "<=", 100 ) {//LESS THAN EQUAL
            @Override
            public Object apply( final Object arg0, final Object arg1 ) {
                if ( arg0 == null || arg1 == null )
                    return false;
                return Double.compare( ( (Number) arg0 ).doubleValue(), ( (Number) arg1 ).doubleValue() ) <= 0;
            }
        } );

        addOperator( new BinaryOperator( ">", 100 ) {
            @Override
            public Object apply( final Object arg0, final Object arg1 ) {
                if ( arg0 == null || arg1 == null )
                    return false;
                return Double.compare( ( (Number) arg0 ).doubleValue(), ( (Number) arg1 ).doubleValue() ) > 0;
            }
        } );

        addOperator( new BinaryOperator( "<", 100 ) {
            @Override
            public Object apply( final Object arg0, final Object arg1 ) {
                if ( arg0 == null || arg1 == null )
                    return false;
                return Double.compare( ( (Number) arg0 ).doubleValue(), ( (Number) arg1 ).doubleValue() ) < 0;
            }
        } );

        // Precedence 10 sits below the comparisons (100), so a > 1 && b < 2 becomes a 1 > b 2 <
        // &&. Both sides must share a simple class name, otherwise the result is FALSE.
        addOperator( new BinaryOperator( "&&", 10 ) {
            @Override
            public Object apply( final Object arg0, final Object arg1 ) {
                if ( arg0 == null || arg1 == null )
                    return Boolean.FALSE;
                if ( !arg0.getClass().getSimpleName().equalsIgnoreCase( arg1.getClass().getSimpleName() ) )
                    return Boolean.FALSE;
                return ( (Boolean) arg0) && ( (Boolean) arg1);
            }
        } );

        // Binds looser than && (9 against 10), so a || b && c groups as a || (b && c).
        addOperator( new BinaryOperator( "||", 9 ) {
            @Override
            public Object apply( final Object arg0, final Object arg1 ) {
                if ( arg0 == null || arg1 == null )
                    return Boolean.FALSE;
                if ( !arg0.getClass().getSimpleName().equalsIgnoreCase( arg1.getClass().getSimpleName() ) )
                    return Boolean.FALSE;
                return ( (Boolean) arg0 ) || ( (Boolean) arg1);
            }
        } );

        // Two nulls are equal, and numbers compare by double value, so 1 == 1.0 holds. Other
        // values must share a simple class name and then match by toString.
        addOperator( new BinaryOperator( "==", 100 ) {
            @Override
            public Object apply( final Object arg0, final Object arg1 ) {
                if ( arg0 == null && arg1 == null )
                    return true;

                if ( arg0 == null || arg1 == null )
                    return false;

                if ( arg0 instanceof Number && arg1 instanceof Number )
                    return Double.compare( ( (Number) arg0 ).doubleValue(), ( (Number) arg1 ).doubleValue() ) == 0;

                else
                    if ( !arg0.getClass().getSimpleName().equals( arg1.getClass().getSimpleName() ) )
                        return false;

                    else
                        return arg0.toString().equals( arg1.toString() );
            }
        } );

        addOperator( new BinaryOperator( "!=", 100 ) {
            @Override
            public Object apply( final Object arg0, final Object arg1 ) {
                // Defined as the negation of the registered == operator, so any change there
                // changes this result too.
                return !( (Boolean) ExpressionEvaluator.getInstance().getOperator( "==" ).apply( arg0, arg1 ) );
            }
        } );

        // Two numbers add as doubles (2 + 3 gives 5.0); otherwise both sides are joined as text,
        // so "3" + 4 gives "34". When one side is null, the other is kept only if it is a String.
        addOperator( new BinaryOperator( "+", 101 ) {
            @Override
            public Object apply( final Object arg0, final Object arg1 ) {
                if ( arg0 == null && arg1 == null )
                    return null;
                if ( arg0 == null )
                    return arg1 instanceof String ? arg1.toString() : null;
                if ( arg1 == null )
                    return arg0 instanceof String ? arg0.toString() : null;
                if ( arg0 instanceof Number && arg1 instanceof Number )
                    return ( (Number) arg0 ).doubleValue() + ( (Number) arg1 ).doubleValue();
                return arg0.toString() + arg1.toString();
            }
        } );

        addOperator( new BinaryOperator( "-", 101 ) {
            @Override
            public Object apply( final Object arg0, final Object arg1 ) {
                if ( arg0 == null || arg1 == null )
                    return null;
                return ( (Number) arg0 ).doubleValue() - ( (Number) arg1 ).doubleValue();
            }
        } );

        addOperator( new BinaryOperator( "*", 102 ) {
            @Override
            public Object apply( final Object arg0, final Object arg1 ) {
                if ( arg0 == null || arg1 == null )
                    return null;
                return ( (Number) arg0 ).doubleValue() * ( (Number) arg1 ).doubleValue();
            }
        } );

        addOperator( new BinaryOperator( "/", 102 ) {
            @Override
            public Object apply( final Object arg0, final Object arg1 ) {
                if ( arg0 == null || arg1 == null )
                    return null;
                return ( (Number) arg0 ).doubleValue() / ( (Number) arg1 ).doubleValue();
            }
        } );

        // Highest precedence and right associative, so 2 ^ 3 ^ 2 tokenizes as 2 3 2 ^ ^ and
        // evaluates as 2 ^ 9 = 512.0.
        addOperator( new BinaryOperator( "^", 103 ) { // pow
            @Override
            public Object apply( final Object arg0, final Object arg1 ) {
                if ( arg0 == null || arg1 == null )
                    return null;
                return Math.pow( ( (Number) arg0 ).doubleValue(), ( (Number) arg1 ).doubleValue() );
            }

            @Override
            public boolean isRightAssociative() {
                return true;
            }
        } );
    }

    /**
     * Each token either pushes a value or pops its operands and pushes the result, and the last
     * value left on the stack is returned. A null list gives null, while an empty list reaches pop
     * on an empty Stack, which throws EmptyStackException.
     */
    protected Object evaluateRpn( List<String> rpn ) {

        if ( rpn == null ) {
            return null;
        }

        Object obj;
        Stack<Object> stack = new Stack<>();
        for ( String token : rpn ) {
            if ( token.equalsIgnoreCase( " " ) ) {
                continue;
            }
            if ( token.isEmpty() ) {
                continue;
            }

            if ( hasVariable( token ) ) {
                obj = variables.get( token ).getValue();
            } else if ( hasOperator( token ) ) {
                // The right operand is on top, so it is popped first and passed second: RPN 5 2 -
                // gives 5 - 2 = 3.0.
                final Object arg1 = stack.pop();
                final Object arg2 = stack.pop();
                obj = binaryOperators.get( token ).apply( arg2, arg1 );
            } else if ( hasFunction( token ) ) {
                // A function takes one stack item. A List built by commas becomes its argument
                // list, and any other value is wrapped as a single argument.
                final Object arg1 = stack.pop();
                List<Object> args;
                if ( arg1 instanceof List )
                    obj = functions.get( token ).apply( ( (List<Object>) arg1 ) );
                else {
                    args = new ArrayList<>();
                    args.add( arg1 );
                    obj = functions.get( token ).apply( args );
                }
            } else {
                obj = resolver.resolve( escapeBackslashes( token ) );
            }
            stack.push( obj );
        }

        return stack.pop();
    }

    public void addFunction( final Function function ) {
        synchronized ( functions ) {

            functions.put( function.getName(), function );
        }
    }

    public void addOperator( final BinaryOperator binaryOperator ) {
        synchronized ( binaryOperators ) {

            binaryOperators.put( binaryOperator.getName(), binaryOperator );
        }
    }

    public boolean hasOperator( String token ) {
        synchronized ( binaryOperators ) {
            return binaryOperators.containsKey( token );
        }
    }

    /**
     * one is the incoming token and two is the stack top. The top is popped when both are
     * operators and the top binds tighter, or binds equally and the incoming one is left
     * associative, or when the top is a function. An incoming function never pops anything. For
     * example, in 2 - 1 - 1 the first - is popped, giving 2 1 - 1 -, while ^ after ^ pops nothing.
     */
    public boolean shouldPopOperator( String one, String two ) {

        if ( hasOperator( one )  ) {

            if ( hasOperator( two ) ) {

                BinaryOperator binaryOperator = binaryOperators.get( two );
                BinaryOperator parsedbinaryOperator = binaryOperators.get( one );

                if ( binaryOperator.getPrecedence() == parsedbinaryOperator.getPrecedence() ) {

                    if ( !parsedbinaryOperator.isRightAssociative() ) {
                        return true;
                    }
                } else if ( parsedbinaryOperator.getPrecedence() < binaryOperator.getPrecedence() ) {

                    return true;
                }
            } else if ( hasFunction( two ) ) {
                return true;
            }
        }

        return false;
    }

    public boolean hasFunction( String token ) {
        synchronized ( functions ) {
            return functions.containsKey( token );
        }
    }

    public boolean hasVariable( String token ) {
        synchronized ( variables ) {
            return variables.containsKey( token );
        }
    }

    public BinaryOperator getOperator( String token ) {
        synchronized ( binaryOperators ) {
            return binaryOperators.get( token );
        }
    }

    public Function getFunction( String token ) {
        synchronized ( functions ) {
            return functions.get( token );
        }
    }

    /**
     * Operands go straight to the output, operators wait on a stack until shouldPopOperator sends
     * them out, and closing brackets flush back to their opener; for example, ! ( a == 1 ) gives a
     * 1 == !. Null or empty input yields null rather than an empty list.
     */
    protected List<String> tokenize( String input ) { // Use shunting yard algorithm to build a Reverse polish notation (RPN) expression.
        List<String> tokens = null;
        if ( input == null || input.isEmpty() ) {
            return tokens;
        }

        // resets the output queue
        tokens = new ArrayList<>();

        Tokenizer tokenizer = new Tokenizer(input);
        ArrayDeque<String> operatorStack = new ArrayDeque<>();
        String previousToken = "", currentToken = "";

        while ( tokenizer.hasNext() ) {

            currentToken = tokenizer.nextToken();
            if ( currentToken.isEmpty() ) {
                continue;
            }
            // if token is an operator
            if ( hasOperator( currentToken ) || hasFunction( currentToken ) ) {
                while ( !operatorStack.isEmpty() && shouldPopOperator( currentToken, operatorStack.peek() ) ) {
                    tokens.add( operatorStack.pop() );
                }
                operatorStack.push( currentToken );
            } else if ( currentToken.equalsIgnoreCase( "(" ) || currentToken.equalsIgnoreCase( "[" ) ) {
                operatorStack.push( currentToken );
            } else if ( currentToken.equalsIgnoreCase( ")" ) || currentToken.equalsIgnoreCase( "]" ) ) {
                boolean unfinished = true;
                // Empty brackets produce a "null" operand.
                if ( previousToken.equalsIgnoreCase( "(" ) || previousToken.equalsIgnoreCase( "[" ) ) {
                    tokens.add( "null" );
                }

                while ( unfinished ) {
                    // The flush stops at the nearest opening bracket, or when the stack runs out,
                    // so an extra closer simply ends it.
                    if ( operatorStack.isEmpty() || operatorStack.peek().equalsIgnoreCase( "(" ) || operatorStack.peek().equalsIgnoreCase( "[" ) ) {
                        if ( !operatorStack.isEmpty() ) {
                            operatorStack.pop();
                        }
                        // A function just before the opener owns this group, so it is emitted
                        // right after its arguments.
                        if ( !operatorStack.isEmpty() && hasFunction( operatorStack.peek() ) ) {
                            tokens.add( operatorStack.pop() );
                        }
                        unfinished = false;
                    } else {
                        tokens.add( operatorStack.pop() );
                    }
                }
            } else {
                // Operand text is trimmed; a token that trims to nothing is dropped but still
                // becomes previousToken.
                currentToken = currentToken.trim();
                if ( !currentToken.isEmpty() ) {
                    tokens.add( currentToken );
                }
            }
            previousToken = currentToken;
        }

        // add any operators to the output queue
        while ( !operatorStack.isEmpty() ) {
            tokens.add( operatorStack.pop() );
        }

        return tokens;
    }

    /**
     * Halves every run of backslashes, rounding down: four become two, three become one, and a
     * lone one is removed. A run at the end of the token is halved the same way by the final loop.
     */
    public String escapeBackslashes( final String token ) {
        String newToken = "";
        int back = 0;
        for ( int i = 0; i < token.length(); ++i ) {
            char c = token.charAt( i );
            if ( c == '\\' )
                ++back;
            else {

                back >>= 1;
                while ( back != 0 ) {
                    newToken += "\\";
                    --back;
                }
                newToken += c;
            }
        }
        for ( back >>= 1; back != 0; --back )
            newToken += "\\";
        return newToken;
    }

    /**
     * True for registered operators, functions and variables and for the four bracket characters.
     * The checks go through getInstance, which returns this same shared object.
     */
    public boolean isSymbol(String token) {
        return ExpressionEvaluator.getInstance().hasOperator( token ) || ExpressionEvaluator.getInstance().hasFunction( token ) || ExpressionEvaluator.getInstance().hasVariable( token ) || token.equals( "[" ) || token.equals( "]" ) || token.equals( "(" ) || token.equals( ")" );
    }

}
